/*
 * Assembles the objects that produce ad request signals for one request source. The constructor
 * builds a request factory, session, token and clock stores and several collectors. It then maps
 * four stages, GMS_SIGNALS, BUILD_URL, HTTP and PRE_PROCESS, to providers and feeds that map into
 * one source set, whose registry backs signalsSupplier. getSignals reads that supplier, while
 * createRequestInfo and createPreloadInfo read fields of the request params directly, casting them
 * to RequestParams.
 */
package app.ads2;

import android.content.pm.PackageInfo;

import common.MapUtils;
import concurrent.SignalExecutors;
import defaults.CollectorDefaults;
import fetch.FetchDefaults;
import http.HttpDefaults;
import preprocess.PreprocessDefaults;
import timing.TimerDefaults;
import tokens.TokenDefaults;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Constructs ad signal data to include in ad requests.
 */
public final class SignalsComponent {

    public final AppComponent environment;
    public final SignalRequestModule requestSource;

    public final SdkGate sdkGate;
    public final HttpClientModule httpClient;
    public final TokenProvider tokenProvider;
    public final SignalFetcher signalFetcher;
    public final TimerFactory timerFactory;

    public final SessionStore sessionStore;
    public final TokenStore tokenStore;

    public final SignalCollector collector;

    public final ClockStore clockStore;

    public final SignalSourceRegistry signalSourceRegistry;

    /**
     * No single-item providers and one set provider, signalSources.
     */
    public final ProviderSet sourceList;

    public final ValueProvider<Set<BoundListener<StageListener>>> signalSources;

    public final ValueProvider<StageHandler> gmsSignalsProvider;

    public final ValueProvider<StageHandler> buildUrlProvider;

    public final ValueProvider<StageHandler> httpProvider;

    public final ValueProvider<StageHandler> preProcessProvider;

    public final ValueProvider<SignalSet> signalsSupplier;
    /**
     * Insertion order is GMS_SIGNALS, BUILD_URL, HTTP, PRE_PROCESS.
     */
    public final ProviderMap providerMap;

    public final AdRequestFactory adRequestFactory;

    public final TimeoutPolicy timeoutPolicy;
    public final SignalBuilder signalBuilder;

    /**
     * Constructor which assigns all dependencies required to build ad request
     * signals.
     *
     * @param environment Dependencies used by the injector holder(s) that contain
     * the objects involved in the construction of this component.
     * @param requestSource The calling request source
     */
    public SignalsComponent(AppComponent environment, SignalRequestModule requestSource) {
        this.environment = environment;
        this.requestSource = requestSource;

        // Built first because the collector and the HTTP client both take it.
        this.adRequestFactory = new AdRequestFactory(requestSource);
        CollectorSource collectorSource = CollectorDefaults.source;
        AppContextModule appContext = environment.appContextModule;
        ValueProvider<ScheduledExecutorService> executor = environment.scheduledExecutorProvider;
        // The variable named interval holds the shared background executor, passed to most
        // components below.
        BackgroundExecutor interval = SignalExecutors.background;
        collector = new SignalCollector(collectorSource, appContext, executor, interval, this.adRequestFactory, 1);

        // Session store must exist before the gate, HTTP client, fetcher and signal builder that
        // take it.
        this.sessionStore = new SessionStore(requestSource);

        GateSource gateSource = BuildUrlDefaults.gateSource;
        sdkGate = new SdkGate(gateSource, appContext, this.sessionStore, interval, 4);

        ValueProvider<AdConfig> deviceProvider = environment.adConfigProvider;
        httpClient = new HttpClientModule(this.adRequestFactory, appContext, deviceProvider, executor, this.sessionStore);

        TokenSource tokenSource = TokenDefaults.source;
        tokenProvider = new TokenProvider(tokenSource, interval, appContext, 3);
        FetchSource fetchSource = FetchDefaults.source;
        this.signalFetcher = new SignalFetcher(fetchSource, interval, this.sessionStore, 4);
        TimerSource timerSource = TimerDefaults.source;
        timerFactory = new TimerFactory(timerSource, executor, appContext, 4);
        timeoutPolicy = new TimeoutPolicy(interval, 3);

        // Token store comes before the signal builder, which needs it.
        this.tokenStore = new TokenStore(requestSource);

        SignalBuilderSource builderSource = SignalBuilderDefaults.source;
        signalBuilder = new SignalBuilder(deviceProvider, this.tokenStore, builderSource, interval, this.sessionStore, executor, 1);

        clockStore = new ClockStore(requestSource);

        this.gmsSignalsProvider = CachingProvider.of(GmsSignalsDefaults.stageFactory);
        buildUrlProvider = CachingProvider.of(BuildUrlDefaults.stageFactory);
        httpProvider = CachingProvider.of(HttpDefaults.stageFactory);
        preProcessProvider = CachingProvider.of(PreprocessDefaults.stageFactory);
        int mapToken = ProviderMap.initToken;
        // LinkedHashMap sized by MapUtils.capacity for four entries.
        AbstractMap map = new LinkedHashMap<>(MapUtils.capacity(4));
        SignalStage gmsSignalsStage = SignalStage.GMS_SIGNALS;
        // Each requireNonNull throws a NullPointerException with message "provider" before a null
        // provider reaches the map.
        Objects.requireNonNull(this.gmsSignalsProvider, "provider");
        map.put(gmsSignalsStage, this.gmsSignalsProvider);
        SignalStage buildUrlStage = SignalStage.BUILD_URL;
        Objects.requireNonNull(buildUrlProvider, "provider");
        map.put(buildUrlStage, buildUrlProvider);
        SignalStage httpStage = SignalStage.HTTP;
        Objects.requireNonNull(httpProvider, "provider");
        map.put(httpStage, httpProvider);
        SignalStage preProcessStage = SignalStage.PRE_PROCESS;
        Objects.requireNonNull(preProcessProvider, "provider");
        map.put(preProcessStage, preProcessProvider);
        providerMap = new ProviderMap<>(map);
        AppContextModule clocks = environment.appContextModule;
        // The only source: a set provider from the clock store, app context, background executor
        // and stage map.
        signalSources = CachingProvider.of(new SignalSourcesFactory(clockStore, clocks, interval, providerMap, 1));
        int setToken = ProviderSet.initToken;
        List emptySources = Collections.emptyList();
        List sourceProviders = new ArrayList<>(1);
        sourceProviders.add(signalSources);
        // Single-item providers come first and set providers second, so the empty list leads here.
        sourceList = new ProviderSet<>(emptySources, sourceProviders);
        signalSourceRegistry = new SignalSourceRegistry(sourceList);
        ValueProvider<ScheduledExecutorService> signalsExecutor = environment.scheduledExecutorProvider;
        // Combines the scheduled executor with the registry; getSignals reads it.
        signalsSupplier = CachingProvider.of(new SignalSetFactory(signalsExecutor, signalSourceRegistry));
    }

    /**
     * Creates and returns a request info.
     *
     * @return A request info.
     */
    public final RequestInfo createRequestInfo() {
        InfoSource source = InfoDefaults.source;
        // A null InfoDefaults.source throws a NullPointerException.
        Objects.requireNonNull(source);
        // Throws ClassCastException if requestParams is not a RequestParams, and
        // NullPointerException below when extras holds no "ms" string.
        String ms = ((RequestParams) requestSource.requestParams).extras.getString("ms");
        Objects.requireNonNull(ms);
        PackageInfo packageInfo = ((RequestParams) requestSource.requestParams).packageInfo;
        return new RequestInfo(source, ms);
    }

    /**
     * Creates and returns a preload info.
     *
     * @return A preload info.
     */
    public final PreloadInfo createPreloadInfo() {
        InfoSource source = InfoDefaults.source;
        Objects.requireNonNull(source);
        // A null preloadIds list throws NullPointerException; an empty list passes through
        // unchanged.
        List<String> preloadIds = ((RequestParams) requestSource.requestParams).preloadIds;
        Objects.requireNonNull(preloadIds);
        return new PreloadInfo(source, preloadIds);
    }

    /**
     * Returns the ad request signals defined by this component.
     *
     * @return The signals to include in ad requests.
     */
    public final SignalSet getSignals() {
        // Delegates to the CachingProvider around SignalSetFactory built in the constructor.
        return signalsSupplier.get();
    }
}
