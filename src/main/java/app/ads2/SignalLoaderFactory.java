package app.ads2;

import android.content.pm.PackageInfo;

/**
 * Gathers what signal loading needs: a SignalSet provider, version info, context holder, session
 * tracker, providers of package info, encoded signals and the request id, the ad config reader and
 * the module's component set, each set once.
 */
public final class SignalLoaderFactory {
    public final ValueProvider<SignalSet> signals;
    public final VersionInfoModule versionInfo;
    public final ContextHolder contextHolder;
    public final SessionTracker sessionTracker;
    public final ValueProvider<PackageInfo> packageInfo;
    /**
     * A provider of a pending string result, so each read goes through the provider instead of
     * holding a finished value.
     */
    public final ValueProvider<PendingResult<String>> encodedSignals;
    public final AdConfigReader adConfigReader;
    public final ValueProvider<String> requestId;
    /**
     * SignalLifecycle reads its ProviderSet on each get, so every read builds a new unmodifiable
     * component set.
     */
    public final SignalLifecycle components;

    public SignalLoaderFactory(ValueProvider<SignalSet> signals, VersionInfoModule versionInfo, ContextHolder contextHolder, SessionTracker sessionTracker, ValueProvider<PackageInfo> packageInfo, ValueProvider<PendingResult<String>> encodedSignals, AdConfigReader adConfigReader, ValueProvider<String> requestId, SignalLifecycle components) {
        this.signals = signals;
        this.versionInfo = versionInfo;
        this.contextHolder = contextHolder;
        this.sessionTracker = sessionTracker;
        this.packageInfo = packageInfo;
        this.encodedSignals = encodedSignals;
        this.adConfigReader = adConfigReader;
        this.requestId = requestId;
        this.components = components;
    }
}
