/*
 * Robolectric tests for the signal-generation graph: AdSignalsModule, which hands out one cached
 * signal result, and SignalsComponent, which builds a signal set, a stage provider map and request
 * and preload info from request params. setUp puts a shared single-thread scheduled executor, a
 * fresh signal cache and a fixed adapter signal into the app component as constant providers. Both
 * tests then check that those exact objects are passed through.
 */
package app.ads2;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.ads.nonagon.signalgeneration.zzah;
import com.google.android.gms.ads.nonagon.signalgeneration.zzz;

import concurrent.SignalExecutors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import ads.omid.OmidAdapter;

@RunWith(RobolectricTestRunner.class)
public class SignalGraphTest {
    ScheduledExecutorService exec = Executors.newSingleThreadScheduledExecutor();
    AppComponent app = new AppComponent();

    @Before
    public void setUp() {
        app.scheduledExecutorProvider = ConstantProvider.of(exec);
        app.signalCacheProvider = ConstantProvider.of(new SignalCache<>());
        app.adapterSignalProvider = ConstantProvider.of("adapter signal");
    }

    @Test
    public void moduleHandsOutOneCachedResultWithItsSignals() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        SignalRequestData request = new SignalRequestData();
        AdSignalsModule module = new AdSignalsModule(app, new zzz(request, "key", Collections.singleton("k")),
                new SignalTaskFactory(), new AppModule(ctx), OmidAdapter.INSTANCE);
        // The result is created once; a second call returns the same instance, already done.
        PendingResult<zzah> result = module.zza();
        assertSame(result, module.zza());
        assertTrue(result.isDone());
        zzah value = result.get();
        assertSame(exec, value.signals.executor);
        // Four listeners are bound, each on the background signal executor, and the module's task
        // runner is among them.
        assertEquals(4, value.signals.listeners.size());
        boolean runner = false;
        for (BoundListener<StageListener> l : value.signals.listeners) {
            assertSame(SignalExecutors.background, l.executor);
            runner |= l.listener == module.signalTaskRunner;
        }
        assertTrue(runner);
        assertSame(module.signalHandler, value.handler);
        assertSame(module.signalLoaderFactory, value.loaderFactory);
        // The module builds 32 signal components, and the list comparison fixes the provider map
        // key order as SIGNALS, then RENDERER.
        assertEquals(32, module.signalComponents.get().size());
        assertEquals(Arrays.asList(SignalStage.SIGNALS, SignalStage.RENDERER), new ArrayList<>(module.providerMap.get().keySet()));
        // One request id per module, and the request and package come from what was handed in.
        SignalContext context = module.signalContextProvider.get();
        assertEquals(context.requestId, module.stageOptionsProvider.get().requestId);
        assertSame(request, context.request);
        assertEquals(ctx.getPackageName(), module.packageInfoProvider.get().packageName);
    }

    @Test
    public void componentBuildsSignalsAndRequestInfo() {
        Bundle extras = new Bundle();
        // createRequestInfo reads the "ms" extra.
        extras.putString("ms", "m1");
        List<String> ids = Arrays.asList("a", "b");
        SignalsComponent c = new SignalsComponent(app, new SignalRequestModule(new RequestParams(extras, null, ids)));
        SignalSet signals = c.getSignals();
        // getSignals caches its set.
        assertSame(signals, c.getSignals());
        assertSame(exec, signals.executor);
        assertEquals(1, signals.listeners.size());
        assertTrue(signals.listeners.iterator().next().listener instanceof SignalSourcesFactory);
        // The stage keys come in a fixed order: GMS_SIGNALS, BUILD_URL, HTTP, PRE_PROCESS.
        assertEquals(Arrays.asList(SignalStage.GMS_SIGNALS, SignalStage.BUILD_URL, SignalStage.HTTP, SignalStage.PRE_PROCESS),
                new ArrayList<>(c.providerMap.get().keySet()));
        assertEquals("m1", c.createRequestInfo().ms);
        // The preload id list is kept as the same object.
        assertSame(ids, c.createPreloadInfo().preloadIds);
        assertSame(InfoDefaults.source, c.createPreloadInfo().source);

        SignalsComponent empty = new SignalsComponent(app, new SignalRequestModule(new RequestParams(new Bundle(), null, Collections.emptyList())));
        assertTrue(empty.createPreloadInfo().preloadIds.isEmpty());
        // Without an "ms" extra, createRequestInfo throws NullPointerException; a null id list
        // makes createPreloadInfo throw, while an empty list is accepted.
        assertThrows(NullPointerException.class, empty::createRequestInfo);
        SignalsComponent noIds = new SignalsComponent(app, new SignalRequestModule(new RequestParams(extras, null, null)));
        assertThrows(NullPointerException.class, noIds::createPreloadInfo);
    }
}
