/*
 * Every field is public, mutable and null until assigned; modules are stored directly, and
 * everything else as a ValueProvider. Readers call get when they need a value, so a provider
 * wrapped in CachingProvider builds its value once, while a ConstantProvider keeps returning its
 * fixed value.
 */
package app.ads2;

import com.google.android.gms.common.util.Clock;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

// The app-wide providers and modules that the signal modules read; a caller fills them.
public class AppComponent {
    public AppContextModule appContextModule;
    public VersionInfoModule versionInfoModule;
    public ValueProvider<AdConfig> adConfigProvider;
    public ValueProvider<EventRecorder> eventRecorderProvider;
    public ValueProvider<Clock> clockProvider;
    public ValueProvider<PingSender> pingSenderProvider;
    /**
     * Typed as ConstantProvider rather than ValueProvider, so only a fixed-value provider fits
     * here.
     */
    public ConstantProvider sdkStateHolder;
    public ValueProvider<ScheduledExecutorService> scheduledExecutorProvider;
    public ValueProvider<Executor> executorProvider;
    public TimeoutModule timeoutModule;
    public RetryModule retryModule;
    public ValueProvider<ArrayDeque<PendingRequest>> pendingRequestsProvider;
    public ValueProvider<String> sessionIdProvider;
    public ValueProvider<SignalCache<SignalPayload>> signalCacheProvider;
    public ValueProvider<ConfigStore> configStoreProvider;
    public ValueProvider<SessionState> sessionStateProvider;
    public ValueProvider<ConsentState> consentStateProvider;
    public ValueProvider<StorageHelper> storageHelperProvider;
    public ValueProvider<DisplayInfo> displayInfoProvider;
    public ValueProvider<AppSettings> appSettingsProvider;
    public ValueProvider<PreferencesReader> preferencesReaderProvider;
    public ValueProvider<FlagStore> flagStoreProvider;
    public ValueProvider<NetworkInfo> networkInfoProvider;
    /**
     * A raw ValueProvider, so its values come back as Object and need a cast.
     */
    public ValueProvider adapterSignalProvider;
}
