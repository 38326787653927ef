/*
 * Zero-argument Kotlin function object that passes both maps, the SKU type and utilsProvider.e()
 * to the static n_2.a call, then returns Unit.
 */
package app.billing;

import com.yandex.metrica.impl.ob.n_2;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class PurchaseHistoryUpdate extends Lambda implements Function0 {
    public final PurchaseInfo purchaseInfo;
    public final Map purchasesByType;
    public final Map historyByType;

    public PurchaseHistoryUpdate(PurchaseInfo purchaseInfo, Map purchasesByType, Map historyByType) {
        // Kotlin's Lambda base class takes the arity here, and 0 matches Function0.
        super(0);
        this.purchaseInfo = purchaseInfo;
        this.purchasesByType = purchasesByType;
        this.historyByType = historyByType;
    }

    public Object invoke() {
        n_2.a(n_2.a, purchasesByType, historyByType, purchaseInfo.skuType, purchaseInfo.utilsProvider.e(), null, 16);
        return Unit.INSTANCE;
    }
}
