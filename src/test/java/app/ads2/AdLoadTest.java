/*
 * Robolectric tests for AdResponseLoader and for the app-open callback adapter, a search request
 * builder and the route table holder. AdResponseLoader asks a secondary loader first and falls
 * back to a primary one, unless cache options are set. The fake Component carries load state and a
 * request configuration whose cache options choose the path. The fake Loader records each loadWith
 * call and returns an already completed result. An executor that runs tasks in place keeps
 * everything on the test thread, so results can be read with get straight away.
 */
package app.ads2;

import static org.junit.Assert.*;

import android.os.Bundle;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.mediation.MediationAdapter;
import com.google.android.gms.ads.mediation.NetworkExtras;
import com.google.android.gms.ads.mediation.customevent.CustomEvent;
import com.google.android.gms.ads.search.zzb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import request.LoadRequest;

@RunWith(RobolectricTestRunner.class)
public class AdLoadTest {
    static class Component implements AdComponent<Ad> {
        final LoadState state = new LoadState();
        final RequestConfiguration config;
        /**
         * Returned by getCallback; the loader is expected to add it as a listener on the loaded
         * ad's event dispatcher.
         */
        Object callback = "callback";

        Component(Object cacheOptions) {
            // Cache options sit in the request data; a non-null value sends the load straight to
            // the primary loader.
            config = new RequestConfiguration(new AdRequestData(cacheOptions, null), "unit", new RequestSettings());
        }

        public Object getCallback() { return callback; }
        public LoadState getLoadState() { return state; }
        public RequestConfiguration getRequestConfiguration() { return config; }
    }

    // A loader that records its loadWith calls and answers with a set result.
    static class Loader implements PrimaryAdLoader, SecondaryAdLoader {
        final List<Object[]> calls = new ArrayList<>();
        Object answer;

        public PendingResult loadWith(LoadRequest request, ComponentFactory factory, AdComponent component) {
            calls.add(new Object[] {request, factory, component});
            // Returns an already completed result, so the caller's get does not wait.
            return FutureUtils.immediate(answer);
        }
        public PendingResult load(LoadRequest request, ComponentFactorySource source) { return null; }
        public Object getLastResult() { return null; }
    }

    Loader primary = new Loader(), secondary = new Loader();
    /**
     * Runnable::run executes callbacks on the calling thread, and "unit-7" is the ad unit id
     * handed to the module.
     */
    AdResponseLoader<Component, Ad> loader = new AdResponseLoader<>(primary, secondary, null, "unit-7", Runnable::run);
    /**
     * A one-element array lets the factory lambda record the module it receives.
     */
    AdUnitModule[] module = new AdUnitModule[1];
    LoadRequest request = new LoadRequest(new ComponentBuilder() {});

    PendingResult load(Component component) {
        ComponentFactory factory = builder -> new AdComponentBuilder() {
            public AdComponentBuilder withModule(AdUnitModule m) { module[0] = m; return this; }
            public Object build() { return component; }
        };
        return loader.load(request, factory);
    }

    @Test
    public void secondaryHitReturnsItsAd() throws Exception {
        Component c = new Component(null);
        Ad ad = new Ad();
        // An outcome that carries an ad counts as a hit.
        secondary.answer = new LoadOutcome<>(c, ad, null);
        assertSame(ad, load(c).get());
        assertEquals("unit-7", module[0].adUnitId);
        // getLastResult reports the component used for the load.
        assertSame(c, loader.getLastResult());
        assertEquals(List.of("callback"), ad.eventDispatcher.listeners);
        assertTrue(primary.calls.isEmpty());
    }

    @Test
    public void secondaryResultWithoutAdGoesToPrimary() throws Exception {
        Component c = new Component(null);
        Ad ad = new Ad();
        // An outcome with no ad but a cached result stores that result on the component's load
        // state and calls the primary loader with no factory, reusing the component.
        secondary.answer = new LoadOutcome<>(c, null, "cached");
        primary.answer = ad;
        assertSame(ad, load(c).get());
        assertEquals("cached", c.state.result);
        assertArrayEquals(new Object[] {request, null, c}, primary.calls.get(0));
    }

    @Test
    public void secondaryMissAndCacheOptionsUsePrimaryWithFactory() throws Exception {
        Component c = new Component(null);
        primary.answer = new Ad();
        // With no secondary outcome, the primary loader is given a non-null factory.
        assertSame(primary.answer, load(c).get());
        assertSame(c, loader.getLastResult());
        assertNotNull(primary.calls.get(0)[1]);
        Component cached = new Component("cache");
        // A component with cache options skips the secondary loader, so its call count stays at
        // one from the earlier load.
        load(cached);
        assertEquals(1, secondary.calls.size());
        assertSame(cached, primary.calls.get(1)[2]);
        assertSame(cached, loader.getLastResult());
    }

    @Test
    public void appOpenResultsReachTheCallback() {
        List<Object> got = new ArrayList<>();
        AppOpenLoadCallbackAdapter adapter = new AppOpenLoadCallbackAdapter(new AppOpenAd.AppOpenAdLoadCallback() {
            public void onAdLoaded(AppOpenAd ad) { got.add(ad); }
            public void onAdFailedToLoad(LoadAdError error) { got.add(error); }
        }, "open-1");
        AppOpenAdBinder binder = new AppOpenAdBinder() {};
        adapter.onAdLoaded(binder);
        adapter.onAdLoadFailed(new AdErrorParcel(3, "no fill", "gms"));
        // A status change produces no callback, so only two entries are recorded.
        adapter.onStatusChanged(1);
        assertEquals(2, got.size());
        // The loaded ad carries the unit id given to the adapter and the binder it received.
        assertEquals("open-1", ((LoadedAppOpenAd) got.get(0)).adUnitId);
        assertSame(binder, ((LoadedAppOpenAd) got.get(0)).binder);
        // The error parcel's code and message carry over into the LoadAdError.
        assertEquals(3, ((LoadAdError) got.get(1)).getCode());
        assertEquals("no fill", ((LoadAdError) got.get(1)).getMessage());
        // With a null callback, both calls must return without throwing.
        AppOpenLoadCallbackAdapter silent = new AppOpenLoadCallbackAdapter(null, "x");
        silent.onAdLoaded(binder);
        silent.onAdLoadFailed(new AdErrorParcel(0, "", ""));
    }

    static class Event implements CustomEvent {}
    static class Adapter implements MediationAdapter {}
    static class Extras implements NetworkExtras {}

    @Test
    public void searchBuilderStoresExtrasAndRouteTablesKeepArrays() {
        Bundle eventExtras = new Bundle(), adapterExtras = new Bundle();
        Extras extras = new Extras();
        zzb b = new zzb();
        // Each builder step returns the same builder, so the calls chain.
        assertSame(b, b.zzb(Event.class, eventExtras).zzc(extras).zzd(Adapter.class, adapterExtras).zze("query"));
        // Custom event extras are nested under the custom event adapter's key and then the event
        // class name, while adapter extras sit directly under the adapter class name.
        assertSame(eventExtras, b.a.networkExtrasBundles.getBundle("com.google.android.gms.ads.mediation.customevent.CustomEventAdapter").getBundle(Event.class.getName()));
        assertSame(adapterExtras, b.a.networkExtrasBundles.getBundle(Adapter.class.getName()));
        assertSame(extras, b.a.networkExtras.get(Extras.class));
        assertEquals("query", b.b);

        // The tables keep the passed array itself, so a later change shows through indexMap.
        int[] index = {1};
        RouteTables tables = new RouteTables(index, new RouteNode[0], new int[0][][], null);
        index[0] = 9;
        assertEquals(9, tables.indexMap[0]);
    }
}
