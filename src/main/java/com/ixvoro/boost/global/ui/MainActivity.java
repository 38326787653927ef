/*
 * Main screen: a tabbed pager whose tab icons and title come from the adapter's TitledValue items,
 * plus an info pager with arrow and close controls. On creation it resets ad state, starts the ad
 * layer, binds LiveData observers, and registers a billing listener that hides the remove-ads row
 * and rebuilds the tab pager on each billing update. The title goes out through the static
 * titleLive, which PageChangeListener also sets when a page is selected. On resume, a pending
 * content type left in DeviceStatus picks the tab once.
 */
package com.ixvoro.boost.global.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import ads.AdConfig;
import app.subscription.AdManager;
import app.subscription.BillingManager;

import base.BaseActivity;

import com.google.android.material.tabs.TabLayout;

import content.ContentType;

import onboarding.InfoPagerAdapter;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ui.handlers.ArrowVisibilityPageListener;
import app.ui.handlers.DismissClickListener;
import app.ui.handlers.MainPagerAdapter;
import app.ui.handlers.NextPageClickListener;
import app.ui.handlers.NoAdsClickListener;
import app.ui.handlers.NoOpClickListener;
import app.ui.handlers.PreviousPageClickListener;
import app.ui.handlers.PurchaseClickListener;
import app.ui.handlers.TabStateBinder;
import app.ui.handlers.TabVisibilityObserver;

import app.attribution.DeviceStatus;
import app.attribution.TitledValue;

public final class MainActivity extends BaseActivity {

    public static final Companion companion = new Companion();

    public LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * These three LiveData values are static, so every MainActivity instance and
     * PageChangeListener share them.
     */
    public static final MutableLiveData<Integer> titleLive = new MutableLiveData<Integer>();
    public static final MutableLiveData<Boolean> adsLoadedLive = new MutableLiveData<Boolean>();
    public static final MutableLiveData<Boolean> premiumLive = new MutableLiveData<Boolean>();
    // this activity's billing listener, removed when it is destroyed
    public Function0<Unit> billingListener;

    /**
     * Looks up a view by id once and caches it. A missing id is not cached, so later calls search
     * again and still return null.
     */
    public final View findViewCached(int id) {
        LinkedHashMap map = viewCache;
        View view = (View) map.get(id);
        if (view == null) {
            view = MainActivity.this.findViewById(id);
            if (view == null) {
                view = null;
            } else {
                map.put(id, view);
            }
        }
        return view;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        View view;
        super.onCreate(bundle);
        // Cleared before the observers are attached, so TabVisibilityObserver first sees false
        // until ads report loaded.
        adsLoadedLive.setValue(false);
        AdConfig adConfig = AdConfig.DEFAULT;
        // reached without the splash (from the charger receiver), the ad layer starts here
        AdManager.start(this);
        AdManager.instance.whenAdReady(adConfig);
        try {
            // A failure while attaching the observer is swallowed so that the rest of onCreate
            // still runs.
            adsLoadedLive.observe(MainActivity.this, new TabVisibilityObserver(this));
        } catch (Exception ignore) {
        }


        try {
            premiumLive.observe(MainActivity.this, new TabStateBinder(this));
        } catch (Exception ignore) {
        }


        FragmentManager fragmentManager = MainActivity.this.getSupportFragmentManager();
        MainPagerAdapter adapter = new MainPagerAdapter(fragmentManager);
        // Creates the shared BillingManager with this activity only if none exists yet.
        if (BillingManager.instance == null) {
            BillingManager.instance = new BillingManager(this);
        }
        BillingManager instance = BillingManager.instance;
        // Both branches hide the remove-ads row; they differ only in its click handler, which is
        // NoAdsClickListener without a subscription and a shared no-op listener with one.
        if (!instance.hasSubscription()) {
            ((LinearLayout) findViewCached(com.ixvoro.boost.global.R.id.removeAds)).setVisibility(View.GONE);
            view = findViewCached(com.ixvoro.boost.global.R.id.removeAds);
            NoAdsClickListener listener = new NoAdsClickListener(this);
            view.setOnClickListener(listener);

        } else {
            ((LinearLayout) findViewCached(com.ixvoro.boost.global.R.id.removeAds)).setVisibility(View.GONE);
            view = findViewCached(com.ixvoro.boost.global.R.id.removeAds);
            NoOpClickListener listener = NoOpClickListener.instance;
            view.setOnClickListener(listener);

        }
        if (BillingManager.instance == null) {
            BillingManager.instance = new BillingManager(this);
        }
        BillingManager managerInstance = BillingManager.instance;
        // The lambda is kept in billingListener so that onDestroy can remove this exact instance.
        // Each billing update hides the row and rebuilds the pager with the same adapter.
        managerInstance.listeners.add(billingListener = () -> {
            ((LinearLayout) findViewCached(com.ixvoro.boost.global.R.id.removeAds)).setVisibility(View.GONE);
            MainActivity.this.setupViewPager(adapter);
            return Unit.INSTANCE;
        });

        setupViewPager(adapter);


        ((ImageView) findViewCached(com.ixvoro.boost.global.R.id.iv_info)).setOnClickListener(new PurchaseClickListener(this, 0));
        FragmentManager fragmentManager2 = MainActivity.this.getSupportFragmentManager();
        InfoPagerAdapter adapter1 = new InfoPagerAdapter(fragmentManager2);
        ((ViewPager) findViewCached(com.ixvoro.boost.global.R.id.vp_info)).setAdapter(adapter1);
        ((ViewPager) findViewCached(com.ixvoro.boost.global.R.id.vp_info)).setOnPageChangeListener(new ArrowVisibilityPageListener(this, adapter1));
        ((ImageView) findViewCached(com.ixvoro.boost.global.R.id.iv_close)).setOnClickListener(new DismissClickListener(this, 0));
        ((ImageView) findViewCached(com.ixvoro.boost.global.R.id.btn_left)).setOnClickListener(new PreviousPageClickListener(this));
        ((ImageView) findViewCached(com.ixvoro.boost.global.R.id.btn_right)).setOnClickListener(new NextPageClickListener(this));

    }

    // Switches to the tab for a pending content type, consuming it.
    @Override
    public final void onResume() {
        super.onResume();
        int typeIndex = -1;
        DeviceStatus instance = DeviceStatus.INSTANCE;
        ContentType type = DeviceStatus.pendingContentType;
        DeviceStatus.pendingContentType = null;
        if (type != null) {
            // For example, a type with ordinal 2 gives typeIndex 3, which selects tab 2; no
            // pending type leaves -1, which matches no case.
            typeIndex = type.ordinal() + 1;
        }
        // Ordinals 0 to 3 (cases 1 to 4) go to tabs 0 to 3. Any other value leaves the current
        // page.
        switch (typeIndex) {
            case 1:
                ((ViewPager) MainActivity.this.findViewCached(com.ixvoro.boost.global.R.id.vp_navigation)).setCurrentItem(0);
                break;
            case 2:
                ((ViewPager) findViewCached(com.ixvoro.boost.global.R.id.vp_navigation)).setCurrentItem(1);
                break;
            case 3:
                ((ViewPager) findViewCached(com.ixvoro.boost.global.R.id.vp_navigation)).setCurrentItem(2);
                break;
            case 4:
                ((ViewPager) findViewCached(com.ixvoro.boost.global.R.id.vp_navigation)).setCurrentItem(3);
                break;
        }
    }

    /**
     * Re-entrant: it runs on every billing update. Each call replaces the PageChangeListener of
     * the same pager.
     */
    public final void setupViewPager(MainPagerAdapter adapter) {

        ((ViewPager) MainActivity.this.findViewCached(com.ixvoro.boost.global.R.id.vp_navigation)).setAdapter(adapter);
        ((ViewPager) MainActivity.this.findViewCached(com.ixvoro.boost.global.R.id.vp_navigation)).setOffscreenPageLimit(5);
        // the tabs' own listener is added again by setupWithViewPager below
        ((ViewPager) findViewCached(com.ixvoro.boost.global.R.id.vp_navigation)).clearOnPageChangeListeners();
        ((ViewPager) findViewCached(com.ixvoro.boost.global.R.id.vp_navigation)).addOnPageChangeListener(new PageChangeListener(adapter));
        ((TabLayout) findViewCached(com.ixvoro.boost.global.R.id.tl_tabs)).setupWithViewPager((ViewPager) findViewCached(com.ixvoro.boost.global.R.id.vp_navigation));
        // Only tabs that have a matching adapter item get an icon, so extra tabs beyond getCount
        // are skipped. Each item's getIndex value is passed to setIcon as a drawable resource id.
        int tabCount = ((TabLayout) MainActivity.this.findViewCached(com.ixvoro.boost.global.R.id.tl_tabs)).getTabCount();
        for (int index = 0; index < tabCount; index++) {
            if (index < adapter.getCount()) {
                TabLayout.Tab tab = ((TabLayout) findViewCached(com.ixvoro.boost.global.R.id.tl_tabs)).getTabAt(index);
                if (tab != null) {
                    int index1 = ((TitledValue) adapter.getItem(index)).getIndex();
                    tab.setIcon(index1);
                }
            }
        }
        // The title is always taken from item 0, whatever page is current, so the adapter must
        // have at least one item.
        int title = ((TitledValue) adapter.getItem(0)).getTitle();
        titleLive.setValue(title);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Relies on onCreate having created BillingManager.instance; removing the same listener
        // stops billing updates from reaching a destroyed activity.
        BillingManager.instance.listeners.remove(billingListener);
    }

    public MainActivity() {
        super(com.ixvoro.boost.global.R.layout.activity_main);
    }

    public static final class Companion {
    }

}
