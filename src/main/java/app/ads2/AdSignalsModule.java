/*
 * Builds the dependency graph for signal generation from the app component, the zzz signal module,
 * the task factory and the app module, and exposes one pending zzah result through zza. The
 * constructor creates each object after everything it takes, so its statements must stay in
 * dependency order, and many pieces are wrapped with CachingProvider.of before being shared. Stage
 * providers go into a ProviderMap, listener and source providers into ProviderSets, and thirty-two
 * signal components into one set handed to SignalLifecycle. The final provider joins the signal
 * set supplier, the zzag handler and the loader factory.
 */
package app.ads2;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.google.android.gms.ads.nonagon.signalgeneration.zzaa;
import com.google.android.gms.ads.nonagon.signalgeneration.zzab;
import com.google.android.gms.ads.nonagon.signalgeneration.zzac;
import com.google.android.gms.ads.nonagon.signalgeneration.zzad;
import com.google.android.gms.ads.nonagon.signalgeneration.zzag;
import com.google.android.gms.ads.nonagon.signalgeneration.zzah;
import com.google.android.gms.ads.nonagon.signalgeneration.zzg;
import com.google.android.gms.ads.nonagon.signalgeneration.zzz;
import com.google.android.gms.common.util.Clock;

import common.MapUtils;
import concurrent.SignalExecutors;
import ads.omid.OmidAdapter;

import java.util.AbstractMap;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Wires the providers that produce the signals used by ad requests.
 */
public final class AdSignalsModule extends zzg {

    /**
     * App-wide component that supplies executors, clocks, config, stores and other shared
     * providers; the constructor reads it many times rather than keeping copies of its parts.
     */
    public final AppComponent appEnvironment;
    /**
     * Built from the app component's appContextModule and passed to the session tracker, the
     * context factory and many signal components below.
     */
    public final AppContextSource timeProvider;
    /**
     * Built from timeProvider; used by the signal context and by signalLoaderFactory.
     */
    public final SessionTracker sessionTracker;
    public final ValueProvider<SignalRequestData> signalRequestProvider;
    public final ValueProvider<String> requestIdProvider;
    public final ValueProvider<SignalContext> signalContextProvider;
    public final ValueProvider<StageHandler> signalsStageProvider;
    public final ValueProvider<StageHandler> rendererStageProvider;
    /**
     * Maps SignalStage.SIGNALS and SignalStage.RENDERER to their stage providers, in that
     * insertion order.
     */
    public final ProviderMap providerMap;
    public final SignalGenerator signalGenerator;
    public final ValueProvider<Set<BoundListener<StageListener>>> stageListenersProvider;
    public final AdConfigModule adConfigModule;
    public final ValueProvider<EventQueue> eventQueueProvider;
    /**
     * One single-item provider, DefaultAdapters.primary, and no set providers.
     */
    public final ProviderSet signalAdapterList;
    public final ValueProvider<EventSink> eventSinkProvider;
    public final ProviderSet listenerList;
    public final ValueProvider<StageOptions> stageOptionsProvider;
    public final ValueProvider<StageReporter> stageReporterProvider;
    public final ValueProvider<BoundListener<StageListener>> eventListenerProvider;
    public final ValueProvider<PingListener> pingListenerProvider;
    public final SignalTaskRunner signalTaskRunner;
    public final ValueProvider<DeviceInfo> deviceInfoProvider;
    public final DeviceInfoModule adDeviceInfo;
    public final ValueProvider<BoundListener<StageListener>> deviceListenerProvider;
    /**
     * Holds eventListenerProvider and deviceListenerProvider as single-item providers, and
     * stageListenersProvider and signalTaskRunner as set providers.
     */
    public final ProviderSet signalSourcesList;
    public final SignalSourceRegistry signalSourcesRegistry;
    public final ValueProvider<SignalSet> signalsSupplier;
    public final StateMachine signalStateMachine;
    public final QueuedSignalCollector signalCollector;
    public final SignalScheduler signalScheduler;
    public final zzag signalHandler;
    public final ValueProvider<Context> contextProvider;
    public final ContextHolder contextHolder;
    public final ValueProvider<PackageInfo> packageInfoProvider;
    public final ValueProvider<PendingResult<String>> encodedSignalsProvider;
    public final AdConfigReader adConfigReader;
    public final FpModule fpHelper;
    public final ValueProvider<Metrics> metricsProvider;
    public final ValueProvider<Timing> timingProvider;
    public final TimingModule timingModule;
    public final ValueProvider<AdConfigState> adConfigStateProvider;
    public final SignalTransport signalTransport;
    public final SignalEncoder signalEncoder;
    public final SignalCoordinator signalCoordinator;
    public final ValueProvider<Set<String>> keySetProvider;
    public final SignalFetcher signalFetchers;
    public final SignalStore signalStore;
    public final SignalCacheFactory signalCacheStore;
    public final SignalSerializer signalSerializer;
    public final PlacementModule placementModule;
    public final SignalFactory signalFactory;
    public final SignalRouter signalRouter;
    public final SignalPipeline signalPipeline;
    /**
     * Provider created holding null; the same object is passed to signalTimer.
     */
    public final ConstantProvider signalHolder;
    public final SignalTimer signalTimer;
    public final SdkGate signalGate;
    public final SignalLoader signalLoader;
    public final ValueProvider<PendingResult<String>> storedSignalProvider;
    public final SignalRouter signalBroadcaster;
    public final SignalUpdater signalUpdaterModule;
    public final SignalReporter signalReporter;
    public final SignalValidator signalValidator;
    public final TimerFactory signalWatcher;
    public final SignalSerializer signalSender;
    public final SignalMonitor signalMonitor;
    public final SignalNotifier signalNotifier;
    public final ValueProvider<String> signalKeyProvider;
    public final ValueProvider<ConfigSnapshot> configSnapshotProvider;
    public final SignalDispatcher signalDispatcher;
    public final SignalThrottler signalThrottler;
    /**
     * Provider created holding null; the same object is passed to signalQueue.
     */
    public final ConstantProvider queueHolder;
    public final SignalQueue signalQueue;
    public final ValueProvider<String> labelProvider;
    public final SignalFilter signalFilter;
    public final SignalBatcher signalBatcher;
    public final SignalFilter networkSignalFilter;
    public final SignalProcessor signalProcessor;
    public final SignalCounter signalCounter;
    public final SignalHelper signalHelper;
    /**
     * Set of thirty-two signal components, including two providers taken directly from the app
     * component.
     */
    public final ProviderSet signalComponents;
    public final SignalLifecycle signalLifecycle;
    public final SignalLoaderFactory signalLoaderFactory;
    /**
     * Result source returned by zza; built last because it needs signalsSupplier, signalHandler
     * and signalLoaderFactory.
     */
    public final ValueProvider<PendingResult<zzah>> signalResultProvider;

    public AdSignalsModule(AppComponent appEnvironment, zzz signalModule, SignalTaskFactory factory, AppModule appProvider, OmidAdapter omidAdapter) {
        this.appEnvironment = appEnvironment;
        AppContextModule clock = appEnvironment.appContextModule;
        // Every later use of timeProvider shares this one instance.
        this.timeProvider = new AppContextSource(clock);
        this.sessionTracker = new SessionTracker(this.timeProvider);
        // The request data provider here and the key providers below come from the zzz module
        // through zzaa, zzab and zzac.
        this.signalRequestProvider = CachingProvider.of(new zzaa(signalModule));
        this.requestIdProvider = CachingProvider.of(RequestIdDefaults.requestId);
        AppContextModule contextForSignals = appEnvironment.appContextModule;
        VersionInfoModule versionInfo = appEnvironment.versionInfoModule;
        // The signal context combines app context, session tracker, version info, request data and
        // request ID; signalGenerator takes it.
        signalContextProvider = CachingProvider.of(new SignalContextFactory(contextForSignals, this.sessionTracker, versionInfo, this.signalRequestProvider, this.requestIdProvider));
        signalsStageProvider = CachingProvider.of(SignalExecutors.signalsStageFactory);
        rendererStageProvider = CachingProvider.of(MapUtils.rendererStageFactory);
        int mapToken = ProviderMap.initToken;
        // LinkedHashMap sized by MapUtils.capacity for two entries; insertion order puts SIGNALS
        // before RENDERER.
        AbstractMap mutableMap = new LinkedHashMap<>(MapUtils.capacity(2));
        SignalStage signalsStage = SignalStage.SIGNALS;
        // requireNonNull throws a NullPointerException with message "provider" before a null
        // provider can enter the map.
        Objects.requireNonNull(signalsStageProvider, "provider");
        mutableMap.put(signalsStage, signalsStageProvider);
        SignalStage rendererStage = SignalStage.RENDERER;
        Objects.requireNonNull(rendererStageProvider, "provider");
        mutableMap.put(rendererStage, rendererStageProvider);
        this.providerMap = new ProviderMap<>(mutableMap);
        this.signalGenerator = new SignalGenerator(signalContextProvider, this.providerMap);
        BackgroundExecutor background = SignalExecutors.background;
        // The stage listener set runs on the shared background executor and draws on
        // signalGenerator, so the generator must exist first.
        stageListenersProvider = CachingProvider.of(new SignalCacheFactory(background, this.signalGenerator, 1));
        ValueProvider<AdConfig> adConfig = appEnvironment.adConfigProvider;
        this.adConfigModule = new AdConfigModule(adConfig);
        ValueProvider<EventRecorder> eventRecorder = appEnvironment.eventRecorderProvider;
        // Event queue from the app's event recorder and adConfigModule; the event sink below needs
        // it.
        this.eventQueueProvider = CachingProvider.of(new SignalReporter(eventRecorder, this.adConfigModule, 2));
        int setToken = ProviderSet.initToken;
        // ProviderSet takes single-item providers first and set providers second; here the first
        // list holds one adapter and the second is empty.
        List mutableList = new ArrayList<>(1);
        List construct = Collections.emptyList();
        mutableList.add(DefaultAdapters.primary);
        signalAdapterList = new ProviderSet<>(mutableList, construct);
        ValueProvider<Clock> clockProvider = appEnvironment.clockProvider;
        // Event sink combines the event queue, the adapter set and the app clock.
        this.eventSinkProvider = CachingProvider.of(new EventSinkFactory(this.eventQueueProvider, signalAdapterList, clockProvider));
        List listeners = new ArrayList<>(1);
        List listenerCollections = Collections.emptyList();
        listeners.add(DefaultListeners.primary);
        listenerList = new ProviderSet<>(listeners, listenerCollections);
        this.stageOptionsProvider = CachingProvider.of(new StageOptionsFactory(this.requestIdProvider, 2));
        // Stage reporter draws on the listener set and on stage options, which are built from the
        // request ID provider.
        stageReporterProvider = CachingProvider.of(new SignalThrottler(listenerList, this.stageOptionsProvider, 3));
        // Event listener joins the event sink, background executor and stage reporter; it becomes
        // one of the single-item sources below.
        this.eventListenerProvider = CachingProvider.of(new SignalTaskRunner(this.eventSinkProvider, background, stageReporterProvider, 0));
        ValueProvider<PingSender> pingSender = appEnvironment.pingSenderProvider;
        ConstantProvider sdkState = appEnvironment.sdkStateHolder;
        // Ping listener from the app's ping sender and sdk state holder; the task runner below
        // takes it.
        pingListenerProvider = CachingProvider.of(new SignalLoader(pingSender, sdkState, 1));
        // Task runner wraps the task factory with the ping listener and is registered below as a
        // set source.
        this.signalTaskRunner = new SignalTaskRunner(factory, pingListenerProvider);
        deviceInfoProvider = CachingProvider.of(SignalDefaults.deviceInfo);
        this.adDeviceInfo = new DeviceInfoModule(deviceInfoProvider);
        // Device listener is built from device info and the background executor.
        deviceListenerProvider = CachingProvider.of(new DeviceListenerFactory(this.adDeviceInfo, background, 2));
        // Two lists of capacity two: sources gets eventListenerProvider then
        // deviceListenerProvider, sourceCollections gets stageListenersProvider then
        // signalTaskRunner; the interleaved add calls do not change either list's own order.
        List sources = new ArrayList<>(2);
        List sourceCollections = new ArrayList<>(2);
        sourceCollections.add(stageListenersProvider);
        sources.add(this.eventListenerProvider);
        sourceCollections.add(this.signalTaskRunner);
        sources.add(deviceListenerProvider);
        this.signalSourcesList = new ProviderSet<>(sources, sourceCollections);
        // Registry over all four sources; signalsSupplier combines it with the scheduled executor.
        this.signalSourcesRegistry = new SignalSourceRegistry(this.signalSourcesList);
        ValueProvider<ScheduledExecutorService> signalsExecutor = appEnvironment.scheduledExecutorProvider;
        // signalsSupplier is used three times: by encodedSignalsProvider, by signalLoaderFactory
        // and by the final zzad provider.
        signalsSupplier = CachingProvider.of(new SignalSetFactory(signalsExecutor, this.signalSourcesRegistry));
        AppContextModule clock2 = appEnvironment.appContextModule;
        // State machine and collector share the same appContextModule; the scheduler needs both,
        // and zzag then takes the scheduler with the background executor.
        signalStateMachine = new StateMachine(clock2);
        ValueProvider<Executor> executor = appEnvironment.executorProvider;
        RetryPolicy retryPolicy = RetryDefaults.policy;
        TimeoutModule timeoutModule = appEnvironment.timeoutModule;
        RetryModule retryModule = appEnvironment.retryModule;
        ValueProvider<ArrayDeque<PendingRequest>> queue = appEnvironment.pendingRequestsProvider;
        TaskConfig taskConfig = SignalTaskFactory.defaultConfig;
        // Collector gets the executor, retry policy and modules, timeout module, pending request
        // queue and the default task config from SignalTaskFactory.
        signalCollector = new QueuedSignalCollector(clock2, executor, retryPolicy, timeoutModule, retryModule, queue, taskConfig);
        ValueProvider<ScheduledExecutorService> schedulerExecutor = appEnvironment.scheduledExecutorProvider;
        signalScheduler = new SignalScheduler(schedulerExecutor, signalStateMachine, signalCollector);
        signalHandler = new zzag(background, signalScheduler);
        // Context provider from the app module and timeProvider; contextHolder,
        // packageInfoProvider, encodedSignalsProvider and several components below depend on it.
        contextProvider = CachingProvider.of(new ContextFactory(appProvider, this.timeProvider, 0));
        contextHolder = new ContextHolder(contextProvider);
        packageInfoProvider = CachingProvider.of(new SignalFactory(contextProvider, contextHolder, 3));
        // Encoded signals come from signalsSupplier and contextProvider; signalLoaderFactory takes
        // this provider.
        encodedSignalsProvider = CachingProvider.of(new SignalCounter(signalsSupplier, contextProvider, 4));
        ValueProvider<AdConfig> adConfigForReader = appEnvironment.adConfigProvider;
        adConfigReader = new AdConfigReader(adConfigForReader);
        // One FpModule over the app module is shared by metrics, transport, encoder, coordinator,
        // gate, dispatcher, batcher, processor and counter.
        fpHelper = new FpModule(appProvider);
        ValueProvider<Clock> metricsClock = this.appEnvironment.clockProvider;
        metricsProvider = CachingProvider.of(new MetricsFactory(metricsClock, this.adConfigModule, fpHelper, 2));
        ValueProvider<Clock> timingClock = this.appEnvironment.clockProvider;
        // Timing reads metrics, so metricsProvider is built first; timingModule and
        // signalTransport both use timingProvider.
        timingProvider = CachingProvider.of(new TimingFactory(timingClock, metricsProvider, 0));
        timingModule = new TimingModule(timingProvider);
        // Ad config state comes from timeProvider and adConfigModule and is passed to
        // signalTransport.
        adConfigStateProvider = CachingProvider.of(new SignalCounter(this.timeProvider, this.adConfigModule, 6));
        ValueProvider<String> sessionId = this.appEnvironment.sessionIdProvider;
        signalTransport = new SignalTransport(timingModule, sessionId, timingProvider, adConfigStateProvider, fpHelper);
        ValueProvider<SignalCache<SignalPayload>> signalCache = this.appEnvironment.signalCacheProvider;
        ValueProvider<AdConfig> adConfigForEncoder = this.appEnvironment.adConfigProvider;
        signalEncoder = new SignalEncoder(signalCache, fpHelper, this.timeProvider, adConfigForEncoder, 1);
        ValueProvider<Clock> coordinatorClock = this.appEnvironment.clockProvider;
        signalCoordinator = new SignalCoordinator(coordinatorClock, fpHelper, 4);
        keySetProvider = CachingProvider.of(new zzac(signalModule));
        signalFetchers = new SignalFetcher(background, this.timeProvider, keySetProvider, 3);
        ValueProvider<ConfigStore> configStore = this.appEnvironment.configStoreProvider;
        ValueProvider<SessionState> sessionState = this.appEnvironment.sessionStateProvider;
        ValueProvider<ConsentState> consentState = this.appEnvironment.consentStateProvider;
        // Signal store joins the config store, session state and consent state providers.
        signalStore = new SignalStore(configStore, sessionState, consentState, 1);
        signalCacheStore = new SignalCacheFactory(contextProvider, background, 2);
        signalSerializer = new SignalSerializer(keySetProvider, 5);
        placementModule = new PlacementModule(appProvider);
        signalFactory = new SignalFactory(background, placementModule, 4);
        signalRouter = new SignalRouter(this.timeProvider, background, 6);
        signalPipeline = new SignalPipeline(contextHolder, packageInfoProvider, 2);
        // Holds null; signalHolder and signalTimer refer to this same handle.
        ProviderHandle signalHandle = ConstantProvider.of(null);
        this.signalHolder = (ConstantProvider) signalHandle;
        this.signalTimer = new SignalTimer(signalHandle, 2);
        VersionInfoModule versionForGate = this.appEnvironment.versionInfoModule;
        signalGate = new SdkGate(background, fpHelper, versionForGate, this.adConfigModule, 3);
        this.signalLoader = new SignalLoader(background, this.timeProvider, 2);
        ValueProvider<StorageHelper> storageHelper = this.appEnvironment.storageHelperProvider;
        // Stored signals come from the storage helper; signalBroadcaster below reads this
        // provider.
        this.storedSignalProvider = CachingProvider.of(new SignalFetcher(storageHelper, this.timeProvider, background, 2));
        this.signalBroadcaster = new SignalRouter(this.storedSignalProvider, background, 5);
        VersionInfoModule versionForUpdater = this.appEnvironment.versionInfoModule;
        this.signalUpdaterModule = new SignalUpdater(background, this.timeProvider, versionForUpdater, 2);
        this.signalReporter = new SignalReporter(background, this.timeProvider, 4);
        this.signalValidator = new SignalValidator(background, 1);
        ValueProvider<DisplayInfo> displayInfo = this.appEnvironment.displayInfoProvider;
        this.signalWatcher = new TimerFactory(displayInfo, background, this.timeProvider, 3);
        this.signalSender = new SignalSerializer(background, 6);
        ValueProvider<AppSettings> appSettings = this.appEnvironment.appSettingsProvider;
        this.signalMonitor = new SignalMonitor(background, appSettings, 2);
        ValueProvider<AdConfig> adConfigForNotifier = this.appEnvironment.adConfigProvider;
        this.signalNotifier = new SignalNotifier(background, adConfigForNotifier, 4);
        // signalKeyProvider from zzab is shared by the dispatcher, batcher and processor.
        this.signalKeyProvider = CachingProvider.of(new zzab(signalModule));
        ValueProvider<ConfigStore> configForSnapshot = this.appEnvironment.configStoreProvider;
        // Config snapshot from the config store; the dispatcher takes both the snapshot provider
        // and the store itself.
        this.configSnapshotProvider = CachingProvider.of(new TimeoutPolicy(configForSnapshot, 2));
        ValueProvider<ScheduledExecutorService> dispatchExecutor = this.appEnvironment.scheduledExecutorProvider;
        ValueProvider<PreferencesReader> preferencesReader = this.appEnvironment.preferencesReaderProvider;
        ValueProvider<ConfigStore> configForDispatcher = this.appEnvironment.configStoreProvider;
        this.signalDispatcher = new SignalDispatcher(dispatchExecutor, this.signalKeyProvider, preferencesReader, contextProvider, fpHelper, this.configSnapshotProvider, configForDispatcher);
        this.signalThrottler = new SignalThrottler(background, this.timeProvider, 4);
        ProviderHandle queueHandle = ConstantProvider.of(null);
        queueHolder = (ConstantProvider) queueHandle;
        // Same pattern as signalHolder: a null-holding handle shared between queueHolder and
        // signalQueue.
        this.signalQueue = new SignalQueue(queueHandle, 2);
        labelProvider = CachingProvider.of(SignalDefaults.label);
        // Label and request ID feed signalFilter; networkSignalFilter below is a second
        // SignalFilter built from network info.
        this.signalFilter = new SignalFilter(this.requestIdProvider, labelProvider, 4);
        ValueProvider<FlagStore> flagStore = this.appEnvironment.flagStoreProvider;
        signalBatcher = new SignalBatcher(background, flagStore, fpHelper, this.signalKeyProvider, 1);
        ValueProvider<NetworkInfo> networkInfo = this.appEnvironment.networkInfoProvider;
        this.networkSignalFilter = new SignalFilter(background, networkInfo, 3);
        ValueProvider<ScheduledExecutorService> processorExecutor = this.appEnvironment.scheduledExecutorProvider;
        ConstantProvider sdkStateForProcessor = this.appEnvironment.sdkStateHolder;
        // Processor uses the scheduled executor, key provider, context provider, FpModule and sdk
        // state holder.
        signalProcessor = new SignalProcessor(processorExecutor, this.signalKeyProvider, contextProvider, fpHelper, sdkStateForProcessor);
        signalCounter = new SignalCounter(background, fpHelper, 5);
        signalHelper = new SignalHelper(this.timeProvider, 3);
        // Initial size 32 matches the thirty-two add calls below.
        ProviderSetBuilder builder = new ProviderSetBuilder(32, 0);
        builder.add(signalTransport);
        builder.add(signalEncoder);
        builder.add(signalCoordinator);
        builder.add(signalFetchers);
        builder.add(signalStore);
        builder.add(signalCacheStore);
        builder.add(signalSerializer);
        builder.add(signalFactory);
        builder.add(signalRouter);
        builder.add(signalPipeline);
        builder.add(signalTimer);
        builder.add(signalGate);
        builder.add(signalLoader);
        builder.add(signalBroadcaster);
        builder.add(signalUpdaterModule);
        // Two entries come straight from the app component rather than from this constructor.
        builder.add(this.appEnvironment.signalCacheProvider);
        builder.add(signalReporter);
        builder.add(this.appEnvironment.adapterSignalProvider);
        builder.add(signalValidator);
        builder.add(signalWatcher);
        builder.add(signalSender);
        builder.add(signalMonitor);
        builder.add(signalNotifier);
        builder.add(signalDispatcher);
        builder.add(signalThrottler);
        builder.add(signalQueue);
        builder.add(signalFilter);
        builder.add(signalBatcher);
        builder.add(networkSignalFilter);
        builder.add(signalProcessor);
        builder.add(signalCounter);
        builder.add(signalHelper);
        signalComponents = builder.build();
        // Lifecycle over the complete component set, so every add must happen before build.
        signalLifecycle = new SignalLifecycle<>(signalComponents);
        VersionInfoModule versionForLoader = this.appEnvironment.versionInfoModule;
        // Loader factory joins signalsSupplier, version info, context holder, session tracker,
        // package info, encoded signals, config reader, request ID and signal lifecycle.
        signalLoaderFactory = new SignalLoaderFactory(signalsSupplier, versionForLoader, contextHolder, this.sessionTracker, packageInfoProvider, encodedSignalsProvider, adConfigReader, this.requestIdProvider, signalLifecycle);
        signalResultProvider = CachingProvider.of(new zzad(signalsSupplier, signalHandler, signalLoaderFactory));
    }

    @Override
    public final PendingResult<zzah> zza() {
        // Reads through the CachingProvider wrapper built at construction; nothing is assembled
        // here.
        return signalResultProvider.get();
    }
}
