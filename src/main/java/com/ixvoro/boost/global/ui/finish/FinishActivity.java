/*
 * Builds a list of six cards, two fixed items followed by four status cards filled from
 * DeviceStatus, and shows it in a RecyclerView through FinishAdapter. The shared BillingManager
 * singleton decides whether the first card is dropped. When the adapter invokes its callback with
 * a ContentType, the activity either finishes and opens NoAdsActivity, or stores that type in the
 * static DeviceStatus.pendingContentType and finishes.
 */
package com.ixvoro.boost.global.ui.finish;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.boost.global.R;
import com.ixvoro.boost.global.ui.noads.NoAdsActivity;

import base.BaseActivity;

import app.attribution.DeviceStatus;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedList;

import kotlin.jvm.functions.Function1;

import charge.ChargeTimeInfo;

import content.ContentType;

import app.subscription.BillingManager;

import app.finish.CardItem;
import app.finish.FinishAdapter;
import app.finish.FinishItem;
import app.finish.LoadingItem;
import app.finish.PromoItem;

import kotlin.jvm.internal.Intrinsics;

public final class FinishActivity extends BaseActivity {
    public static final Companion COMPANION = new Companion();
    
    /**
     * Lazily filled id-to-view cache used by findCachedView; only views that were found are
     * stored.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();
    
    public FinishActivity() {
        super(R.layout.activity_finish);
    }
    
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ((AppCompatImageView) findCachedView(R.id.backButtonImage)).setOnClickListener(new ImageBackListener(this));
        ((TextView) findCachedView(R.id.backButton)).setOnClickListener(new TextBackListener(this));
        // The order of this array is the display order, and index 0 is the entry the subscription
        // check removes, so LoadingItem must stay first for that rule to apply to it.
        CardItem[] cardItems = new CardItem[6];
        cardItems[0] = LoadingItem.INSTANCE;
        cardItems[1] = PromoItem.INSTANCE;
        DeviceStatus deviceStatus = DeviceStatus.INSTANCE;
        // Example: a junkSize() of 150 is shown as "150 mb". This card reports ContentType.RAM and
        // the next one reports BOOST.
        cardItems[2] = new FinishItem(R.drawable.ic_bin_selected, deviceStatus.junkSize() + " mb", getString(R.string.trash_on_the_phone), getString(R.string.system_junked_lite), ContentType.RAM);
        cardItems[3] = new FinishItem(R.drawable.ic_boost_selected, deviceStatus.ramUsage(), getString(R.string.ram_usage), getString(R.string.optimize), ContentType.BOOST);
        // The static temperature is concatenated as is, so 41 is shown as "41°C".
        cardItems[4] = new FinishItem(R.drawable.ic_cpu_selected, DeviceStatus.cpuTemperature + "°C", getString(R.string.cpu_temperature), getString(R.string.cool_down), ContentType.CPU);
        ChargeTimeInfo chargeTimeInfo = DeviceStatus.chargeTimeInfo;
        // With no charge info a fixed "24h 00m" is shown; otherwise hours 3 and minutes 5 give "3h
        // 5m", because minutes are not zero-padded here.
        String chargeTime = chargeTimeInfo != null ? chargeTimeInfo.hours + "h " + chargeTimeInfo.minutes + "m" : "24h 00m";
        cardItems[5] = new FinishItem(R.drawable.ic_power_selected, chargeTime, getString(R.string.charging_time_remaning), getString(R.string.battery_optimize), ContentType.POWER);
        // A LinkedList copy is made so that remove(0) below works; the fixed-size list from
        // Arrays.asList would throw UnsupportedOperationException on removal.
        LinkedList<CardItem> linkedList = new LinkedList<>(new ArrayList<>(Arrays.asList(cardItems)));
        BillingManager billingManagerINSTANCE = BillingManager.instance;
        // BillingManager is created lazily and kept in the static instance. Later screens then
        // reuse the same object.
        if (billingManagerINSTANCE == null) {
            billingManagerINSTANCE = new BillingManager(this);
            BillingManager.instance = billingManagerINSTANCE;
        }
        // Purchased users don't get the first card
        if (billingManagerINSTANCE.hasSubscription()) {
            // After the removal five cards remain, starting with PromoItem.
            linkedList.remove(0);
        }
        final FinishAdapter finishAdapter = new FinishAdapter(linkedList, new Function1() {
            @Override
            public Object invoke(Object obj) {
                // The cast expects the adapter to pass a ContentType; the null check throws before
                // either branch runs if it gets null.
                final ContentType contentType = (ContentType) obj;
                Intrinsics.checkNotNullParameter(contentType, "contentType");
                // The content type with ordinal 4 opens the paywall; any other is handed back to the caller
                switch (contentType.ordinal()) {
                    // Both branches finish this activity. Only the paywall branch also starts
                    // NoAdsActivity, and only the default branch records pendingContentType.
                    case 4:
                        // finish() only schedules this activity's teardown, so the startActivity
                        // call that follows still launches NoAdsActivity.
                        FinishActivity.this.finish();
                        FinishActivity.this.startActivity(new Intent(FinishActivity.this, NoAdsActivity.class));
                        break;
                    default:
                        // Set before finish() so that the value is already in place when this
                        // activity goes away.
                        DeviceStatus.pendingContentType = contentType;
                        FinishActivity.this.finish();
                        break;
                }
                return Unit.INSTANCE;
            }
        });
        ((RecyclerView) findCachedView(R.id.recyclerView)).setAdapter(finishAdapter);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
    
    /**
     * Returns the cached view for the id, or looks it up and caches it when found; a missing view
     * gives null and is looked up again on the next call.
     */
    public final View findCachedView(int id) {
        LinkedHashMap linkedHashMap = this.viewCache;
        View view = (View) linkedHashMap.get(id);
        if (view == null) {
            View viewFindViewById = findViewById(id);
            if (viewFindViewById == null) {
                view = null;
            } else {
                linkedHashMap.put(id, viewFindViewById);
                view = viewFindViewById;
            }
        }
        return view;
    }
    
    /**
     * Empty holder referenced by the static COMPANION field; it declares no members.
     */
    public static final class Companion {
    }
}
