/*
 * Reacts to the billing service finishing setup by starting one purchase pass for each of the SKU
 * types "inapp" and "subs". Each pass registers a PurchaseInfo in the shared BillingClientWrapper,
 * then runs a StorePurchasesTask on the executor from utilsProvider.c(). That task removes its
 * PurchaseInfo from the wrapper again when the client's b() check fails. The setup callback first
 * hands its work to the executor from utilsProvider.a(), so the loop runs as a task there.
 */
package app.billing;

import com.android.billingclient.api.BillingClient;
import com.yandex.metrica.impl.ob.p_2;
import com.yandex.metrica.impl.ob.q_2;

import java.util.List;

import common.BillingClientWrapper;
import kotlin.jvm.internal.Intrinsics;
import java.util.Arrays;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingClientStateListener;
import tasks.SafeTask;

public final class BillingSetupListener implements BillingClientStateListener {
    public final BillingClient billingClient;
    public final BillingClientWrapper billingWrapper;
    public final p_2 config;
    public final q_2 utilsProvider;

    public BillingSetupListener(p_2 config, BillingClient billingClient, q_2 utilsProvider) {
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(utilsProvider, "utilsProvider");
        // billingClient is not null-checked before it is wrapped, and this one wrapper instance is
        // shared with every PurchaseInfo and task created later.
        final BillingClientWrapper wrapper = new BillingClientWrapper(billingClient);
        this.config = config;
        this.billingClient = billingClient;
        this.utilsProvider = utilsProvider;
        this.billingWrapper = wrapper;
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    @Override
    public void onBillingSetupFinished(final BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        this.utilsProvider.a().execute(new SafeTask() {
            @Override
            public void runSafely() {
                // Only a response code of 0 (OK in Play Billing) runs the loop, so a failed setup
                // registers and schedules nothing.
                if (billingResult.responseCode == 0) {
                    for (final String str : (List<String>) Arrays.asList(new String[]{"inapp", "subs"})) {
                        PurchaseInfo purchaseInfo = new PurchaseInfo(config, billingClient, utilsProvider, str, billingWrapper);
                        // The entry is added before its task is scheduled, so StorePurchasesTask
                        // has an entry to remove when its b() check fails.
                        billingWrapper.add(purchaseInfo);
                        StorePurchasesTask storePurchasesTask = new StorePurchasesTask(str, purchaseInfo, BillingSetupListener.this);
                        q_2 provider = utilsProvider;
                        provider.c().execute(storePurchasesTask);
                    }
                }
            }
        });
    }
}
