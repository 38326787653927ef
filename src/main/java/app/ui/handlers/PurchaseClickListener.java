/*
 * Turns a click into one of two actions, chosen by mode. Mode 0 shows the tutorial overlay on the
 * main screen. Any other mode runs a subscription purchase from the no-ads screen: it takes the
 * shared BillingManager, finds the SKU whose c() is "month" and wraps it in BillingFlowParams. It
 * then checks the billing client's capability flags and builds a request bundle. A buy-intent task
 * runs with a 5-second wait, and on success the returned PendingIntent is launched through
 * ProxyBillingActivity. Each failure after the client lookup becomes a BillingResult passed to
 * client.i.
 */
package app.ui.handlers;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.ixvoro.boost.global.R;
import com.ixvoro.boost.global.ui.MainActivity;
import com.ixvoro.boost.global.ui.noads.NoAdsActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import com.android.billingclient.api.BuyIntentTask;
import com.android.billingclient.api.ExtraParamsBuyIntentTask;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingResponses;

import org.json.JSONException;
import org.json.JSONObject;

import app.subscription.BillingManager;
import com.google.android.gms.internal.play_billing.BillingLogger;

import logging.AdLog;
import base.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseClickListener implements View.OnClickListener {

    /**
     * Mode 0 requires owner to be a MainActivity. Any other value requires a NoAdsActivity,
     * because each branch casts owner without checking.
     */
    public final int mode;
    public final BaseActivity owner;

    @Override
    public final void onClick(View view) {
        Activity activity;
        SkuDetails target = null;
        switch (this.mode) {
            case 0:
                // Shows the same fl_tutorial view that DismissClickListener's mode 0 hides.
                MainActivity mainActivity = (MainActivity) this.owner;
                MainActivity.Companion companion = MainActivity.companion;
                View fl_tutorial = mainActivity.findViewCached(R.id.fl_tutorial);
                fl_tutorial.setVisibility(View.VISIBLE);
                break;
            default:
                activity = (NoAdsActivity) this.owner;
                int marker = NoAdsActivity.INITIAL_COUNT;
                // The BillingManager is created lazily and shared through a static field. It is
                // built with this activity only when none exists yet; otherwise the existing
                // instance is reused, whichever activity created it.
                if (BillingManager.instance == null) {
                    BillingManager.instance = new BillingManager(activity);
                }
                BillingManager instance = BillingManager.instance;
                Intrinsics.checkNotNull(instance);
                // Linear scan that stops at the first SKU whose c() equals "month". Later matches
                // are ignored, and an empty skuDetails list leaves target null.
                Iterator it = instance.skuDetails.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    if (Intrinsics.areEqual(
                            ((SkuDetails) next).c(),
                            "month"
                    )) {
                        target = (SkuDetails) next;
                        break;
                    }
                }
                // When nothing matches, the miss is only logged. The purchase block below is
                // skipped, so no result is passed to client.i.
                if (target == null) {
                    AdLog.i("Target sku didn't find");
                }
                if (target != null) {
                    SkuDetails skuDetails = target;
                    // The purchase is always built from this one-element list holding the matched
                    // SKU.
                    ArrayList<SkuDetails> arrayList = new ArrayList<>();
                    arrayList.add(skuDetails);
                    if (arrayList.isEmpty()) {
                        throw new IllegalArgumentException("SkuDetails must be provided.");
                    } else {
                        int size = arrayList.size();
                        for (int i = 0; i < size; i++) {
                            if (arrayList.get(i) == null) {
                                throw new IllegalArgumentException("SKU cannot be null.");
                            }
                        }
                        // The pairwise checks run only when there is more than one SKU. A pair is
                        // exempt when either side's d() is "play_pass_subs"; otherwise differing
                        // d() values throw, so ["subs", "inapp"] fails, and differing e() values
                        // also throw.
                        if (arrayList.size() > 1) {
                            String firstType = arrayList.get(0).d();
                            int size2 = arrayList.size();
                            for (int j = 0; j < size2; j++) {
                                SkuDetails skuDetails2 = arrayList.get(j);
                                if (!firstType.equals("play_pass_subs") && !skuDetails2.d().equals("play_pass_subs")) {
                                    if (!firstType.equals(skuDetails2.d())) {
                                        throw new IllegalArgumentException("SKUs should have the same type.");
                                    }
                                }
                            }
                            String firstPackage = arrayList.get(0).e();
                            int size3 = arrayList.size();
                            for (int j = 0; j < size3; j++) {
                                SkuDetails skuDetails3 = arrayList.get(j);
                                if (!firstType.equals("play_pass_subs") && !skuDetails3.d().equals("play_pass_subs") && !firstPackage.equals(skuDetails3.e())) {
                                    throw new IllegalArgumentException("All SKUs must have the same package name.");
                                }
                            }
                        }
                        // Only hasSkuPackageName is derived from the SKU. The other fields are set
                        // to empty defaults, yet all of them feed the capability checks and bundle
                        // keys below.
                        BillingFlowParams params = new BillingFlowParams();
                        boolean hasSkuPackageName = false;
                        // True exactly when the first SKU's e() is non-empty. This one flag can
                        // make the extra-params checks below apply even though every other field
                        // is at its default.
                        if (!arrayList.get(0).e().isEmpty()) {
                            hasSkuPackageName = true;
                        }
                        params.hasSkuPackageName = hasSkuPackageName;
                        params.accountId = null;
                        params.obfuscatedProfileId = null;
                        params.oldSkuPurchaseToken = null;
                        params.prorationMode = 0;
                        params.skuDetailsList = arrayList;
                        params.vrPurchaseFlow = false;
                        // When the manager has no client, the click ends here with no result
                        // reported.
                        com.android.billingclient.api.b_2 client = instance.billingClient;
                        if (client != null) {
                            BillingResult result;
                            // Two labeled blocks route the failures. A break from reportResult
                            // goes straight to client.i(result) with the code chosen at that
                            // point. A break from reportDisconnected, or a false client.b(), first
                            // sets SERVICE_DISCONNECTED. Successful launches and non-zero response
                            // codes return before either label is reached.
                            reportResult:
                            {
                                reportDisconnected:
                                {
                                    if (client.b()) {
                                        ArrayList skuList = new ArrayList<>();
                                        // The working copy of the list is what the checks, the log
                                        // text and the bundle all read from.
                                        skuList.addAll(params.skuDetailsList);
                                        SkuDetails first = (SkuDetails) skuList.get(0);
                                        // The first SKU's d() stands for the type of the whole
                                        // purchase. The earlier checks keep multiple SKUs the same
                                        // type except where play pass is involved.
                                        String skuType = first.d();
                                        // The capability checks run in a fixed order: subscription
                                        // support, then extra params, then multi-item. The first
                                        // one that fails decides the reported code and ends the
                                        // attempt.
                                        if (skuType.equals("subs") && !client.h) {
                                            BillingLogger.warn("BillingClient", "Current client doesn't support subscriptions.");
                                            result = BillingResponses.SUBSCRIPTIONS_NOT_SUPPORTED;
                                            break reportResult;
                                        }
                                        // Any non-default field, including hasSkuPackageName,
                                        // needs client.j. For example, a SKU with a non-empty e()
                                        // on a client where j is false yields
                                        // EXTRA_PARAMS_NOT_SUPPORTED.
                                        if ((params.vrPurchaseFlow || params.accountId != null || params.obfuscatedProfileId != null
                                                || params.prorationMode != 0 || params.hasSkuPackageName) && !client.j) {
                                            BillingLogger.warn("BillingClient",
                                                    "Current client doesn't support extra params for buy intent.");
                                            result = BillingResponses.EXTRA_PARAMS_NOT_SUPPORTED;
                                            break reportResult;
                                        }
                                        if (skuList.size() > 1 && !client.o_2) {
                                            BillingLogger.warn("BillingClient",
                                                    "Current client doesn't support multi-item purchases.");
                                            result = BillingResponses.MULTI_ITEM_NOT_SUPPORTED;
                                            break reportResult;
                                        }
                                        // Joins String.valueOf of each SKU with ", " between
                                        // items. Two SKUs A and B give "A, B", and a single SKU
                                        // gives its text with no separator. The result is used
                                        // only in log messages.
                                        String skuDescription = "";
                                        for (int i = 0; i < skuList.size(); i++) {
                                            String prefix = String.valueOf(skuDescription);
                                            String item = String.valueOf(skuList.get(i));
                                            skuDescription = new StringBuilder(prefix.length() + item.length()).append(prefix).append(item).toString();
                                            if (i < skuList.size() - 1) {
                                                skuDescription = String.valueOf(skuDescription).concat(", ");
                                            }
                                        }
                                        // The capacity of 41 is the 28 characters of "Constructing
                                        // buy intent for " plus the 13 of ", item type: ". It only
                                        // sizes the builder and does not change the text.
                                        BillingLogger.log("BillingClient",
                                                new StringBuilder(String.valueOf(skuDescription).length() + 41 + skuType.length()).append("Constructing buy intent for ").append(skuDescription).append(", item type: ").append(skuType).toString());
                                        Handler handler;
                                        Callable task;
                                        // Picks the task kind. When client.j is true, an
                                        // ExtraParamsBuyIntentTask gets the full bundle and an API
                                        // version. Otherwise a BuyIntentTask gets only the first
                                        // SKU and its type, and the params are not passed along.
                                        if (client.j) {
                                            String playLibVersion = client.b;
                                            Bundle bundle = new Bundle();
                                            // The bundle always carries the client.b string under
                                            // "playBillingLibraryVersion". The optional keys after
                                            // it are added only when their values are set.
                                            bundle.putString("playBillingLibraryVersion", playLibVersion);
                                            int prorationMode = params.prorationMode;
                                            if (prorationMode != 0) {
                                                bundle.putInt("prorationMode", prorationMode);
                                            }
                                            if (!TextUtils.isEmpty(params.accountId)) {
                                                bundle.putString("accountId", params.accountId);
                                            }
                                            if (!TextUtils.isEmpty(params.obfuscatedProfileId)) {
                                                bundle.putString("obfuscatedProfileId", params.obfuscatedProfileId);
                                            }
                                            if (params.vrPurchaseFlow) {
                                                bundle.putBoolean("vr", true);
                                            }
                                            if (!TextUtils.isEmpty(null)) {
                                                bundle.putStringArrayList("skusToReplace",
                                                        new ArrayList<>(Arrays.asList(new String[]{null})));
                                            }
                                            if (!TextUtils.isEmpty(params.oldSkuPurchaseToken)) {
                                                bundle.putString("oldSkuPurchaseToken", params.oldSkuPurchaseToken);
                                            }
                                            if (!TextUtils.isEmpty(null)) {
                                                bundle.putString("oldSkuPurchaseId", null);
                                            }
                                            if (!TextUtils.isEmpty(null)) {
                                                bundle.putString("paymentsPurchaseParams", null);
                                            }
                                            // Added only when both client.k and client.p are true.
                                            if (client.k && client.p) {
                                                bundle.putBoolean("enablePendingPurchases", true);
                                            }
                                            // The four per-offer lists get exactly one entry per
                                            // SKU, empty or not, so index i in each matches index
                                            // i in skuList. skuDetailsTokens gets only the
                                            // non-empty tokens.
                                            ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                            ArrayList<String> offerIdTokens = new ArrayList<>();
                                            ArrayList<String> offerIds = new ArrayList<>();
                                            ArrayList<Integer> offerTypes = new ArrayList<>();
                                            ArrayList<String> serializedDocids = new ArrayList<>();
                                            int count = skuList.size();
                                            boolean hasOfferIdToken = false;
                                            boolean hasOfferId = false;
                                            boolean hasOfferType = false;
                                            boolean hasSerializedDocid = false;
                                            for (int i = 0; i < count; i++) {
                                                SkuDetails details = (SkuDetails) skuList.get(i);
                                                if (!details.b.optString("skuDetailsToken").isEmpty()) {
                                                    skuDetailsTokens.add(details.b.optString("skuDetailsToken"));
                                                }
                                                String originalJson = details.a;
                                                String offerIdToken = "";
                                                // The offer token is read by parsing details.a as
                                                // fresh JSON. A parse failure is ignored and leaves
                                                // the token as "".
                                                try {
                                                    offerIdToken = new JSONObject(originalJson).optString("offer_id_token");
                                                } catch (JSONException ignored) {
                                                }
                                                String offerId = details.b.optString("offer_id");
                                                int offerType = details.b.optInt("offer_type");
                                                String serializedDocid = details.b.optString("serializedDocid");
                                                offerIdTokens.add(offerIdToken);
                                                // Each flag turns true once any SKU has a non-empty
                                                // string or a non-zero type. A list is put into the
                                                // bundle only when its flag is set.
                                                hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                                offerIds.add(offerId);
                                                hasOfferId |= !TextUtils.isEmpty(offerId);
                                                offerTypes.add(Integer.valueOf(offerType));
                                                hasOfferType |= offerType != 0;
                                                hasSerializedDocid |= !TextUtils.isEmpty(serializedDocid);
                                                serializedDocids.add(serializedDocid);
                                            }
                                            if (!skuDetailsTokens.isEmpty()) {
                                                bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                            }
                                            // An offer token on a client whose m_3 is false aborts
                                            // with OFFER_ID_TOKEN_NOT_SUPPORTED before any task is
                                            // created.
                                            if (hasOfferIdToken) {
                                                if (!client.m_3) {
                                                    result = BillingResponses.OFFER_ID_TOKEN_NOT_SUPPORTED;
                                                    break reportResult;
                                                }
                                                bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                            }
                                            if (hasOfferId) {
                                                bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                            }
                                            if (hasOfferType) {
                                                bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                                            }
                                            if (hasSerializedDocid) {
                                                bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocids);
                                            }
                                            boolean hasPackageName;
                                            // This flag tests the same first.e() as
                                            // params.hasSkuPackageName, so the two always agree.
                                            // Here it also decides whether API version 15 is
                                            // possible.
                                            if (!TextUtils.isEmpty(first.e())) {
                                                bundle.putString("skuPackageName", first.e());
                                                hasPackageName = true;
                                            } else {
                                                hasPackageName = false;
                                            }
                                            if (!TextUtils.isEmpty(null)) {
                                                bundle.putString("accountName", null);
                                            }
                                            // The first SKU travels separately in the task, and
                                            // the rest go into two parallel lists of ids and
                                            // types. Three SKUs give two entries in each list, and
                                            // one SKU adds neither key.
                                            if (skuList.size() > 1) {
                                                ArrayList<String> additionalSkus = new ArrayList<>(skuList.size() - 1);
                                                ArrayList<String> additionalSkuTypes = new ArrayList<>(skuList.size() - 1);
                                                for (int i = 1; i < skuList.size(); i++) {
                                                    additionalSkus.add(((SkuDetails) skuList.get(i)).c());
                                                    additionalSkuTypes.add(((SkuDetails) skuList.get(i)).d());
                                                }
                                                bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                            }
                                            // The proxy package is taken from the intent that
                                            // launched this activity. If its version cannot be
                                            // looked up, the fixed text "package not found" is
                                            // stored in its place.
                                            if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                                                String proxyPackage = activity.getIntent().getStringExtra("PROXY_PACKAGE");
                                                bundle.putString("proxyPackage", proxyPackage);
                                                try {
                                                    bundle.putString("proxyPackageVersion",
                                                            client.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                                } catch (PackageManager.NameNotFoundException unused) {
                                                    bundle.putString("proxyPackageVersion", "package not found");
                                                }
                                            }
                                            // The API version is chosen in order. With client.n
                                            // true and a package name it is 15; with n false and k
                                            // true it is 9; with both false it is 6, because
                                            // vrPurchaseFlow is always false here.
                                            int apiVersion;
                                            if (client.n && hasPackageName) {
                                                apiVersion = 15;
                                            } else if (client.k) {
                                                apiVersion = 9;
                                            } else {
                                                apiVersion = params.vrPurchaseFlow ? 7 : 6;
                                            }
                                            ExtraParamsBuyIntentTask extraParamsTask =
                                                    new ExtraParamsBuyIntentTask(client, apiVersion, first, skuType, params, bundle);
                                            handler = client.c;
                                            task = extraParamsTask;
                                        } else {
                                            BuyIntentTask buyIntentTask = new BuyIntentTask(client, first, skuType);
                                            handler = client.c;
                                            task = buyIntentTask;
                                        }
                                        // The Future comes from client.k with a 5000 ms argument,
                                        // and get waits the same 5000 ms for the result bundle.
                                        Future future = client.k(task, 5000L, null, handler);
                                        try {
                                            Bundle bundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                            // The response code decides the outcome. The debug
                                            // message is fetched, but its value is discarded.
                                            int responseCode = BillingLogger.getResponseCode(bundle, "BillingClient");
                                            BillingLogger.getDebugMessage(bundle, "BillingClient");
                                            // A non-zero code is logged and passed to client.i as
                                            // a new BillingResult. The method then returns,
                                            // skipping the labeled handlers. The capacity of 52 is
                                            // the 41-character prefix plus up to 11 characters for
                                            // an int.
                                            if (responseCode != 0) {
                                                BillingLogger.warn("BillingClient",
                                                        new StringBuilder(52)
                                                                .append("Unable to buy item, Error response code: ").append(responseCode)
                                                                .toString());
                                                BillingResult failed = new BillingResult();
                                                failed.responseCode = responseCode;
                                                client.i(failed);
                                                return;
                                            }
                                            // Code 0 launches ProxyBillingActivity with the
                                            // bundle's BUY_INTENT PendingIntent as an extra, and
                                            // nothing is passed to client.i.
                                            Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                            intent.putExtra("BUY_INTENT",
                                                    (PendingIntent) bundle.getParcelable("BUY_INTENT"));
                                            activity.startActivity(intent);
                                        } catch (TimeoutException | CancellationException e) {
                                            int length = String.valueOf(skuDescription).length();
                                            BillingLogger.warn("BillingClient",
                                                    new StringBuilder(length + 68)
                                                            .append("Time out while launching billing flow: ; for sku: ")
                                                            .append(skuDescription).append("; try to reconnect").toString());
                                            result = BillingResponses.TIMED_OUT;
                                            break reportResult;
                                        } catch (Exception e) {
                                            int length = String.valueOf(skuDescription).length();
                                            BillingLogger.warn("BillingClient",
                                                    new StringBuilder(length + 69)
                                                            .append("Exception while launching billing flow: ; for sku: ")
                                                            .append(skuDescription).append("; try to reconnect").toString());
                                            break reportDisconnected;
                                        }
                                        BillingResult ok = BillingResponses.RESULT_OK;
                                        return;
                                    }
                                }
                                // Reached only when client.b() is false or the generic exception
                                // handler breaks out.
                                result = BillingResponses.SERVICE_DISCONNECTED;
                            }
                            // Every failure routed through the labels ends at this one call.
                            client.i(result);
                        }
                    }
                }
                return;
        }
    }

    public PurchaseClickListener(BaseActivity baseActivity, int mode) {
        this.mode = mode;
        this.owner = baseActivity;
    }
}
