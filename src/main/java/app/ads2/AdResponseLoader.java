/*
 * Loads an ad for a request by building a per-request component and choosing between two loaders.
 * load builds the component from the caller's factory and builder and adds the ad unit ID. When
 * the request carries neither cache nor preload options, it runs the secondary loader and passes
 * that future through SecondaryResultHandler on the executor; otherwise it calls the primary
 * loader directly. completeLoad turns a secondary LoadOutcome into a result: the loaded ad if
 * there is one, else a primary load with the same component.
 */
package app.ads2;

import java.util.concurrent.Executor;

import request.LoadRequest;

/**
 * This class composes a primary loader and a secondary loader.
 */
public final class AdResponseLoader<R extends AdComponent<AdT>, AdT extends Ad> implements AdLoader {

    /**
     * Most recent request component; written by the direct branch of load and by completeLoad, and
     * read by getLastResult under the instance lock.
     */
    public R lastResult;

    public final AdLoader<R, AdT> primaryLoader;
    public final AdLoader<R, LoadOutcome<R, AdT>> secondaryLoader;
    public final ResultValidator<R, AdT> resultValidator;
    public final String adUnitId;
    public final Executor executor;

    public final PendingResult<AdT> completeLoad(LoadOutcome<R, AdT> requestResult, LoadRequest request) {
        R component = requestResult.component;
        lastResult = component;
        if (requestResult.ad != null) {
            // The component's callback is added as a listener on the ad's event dispatcher only
            // when it is non-null, so an ad without a callback is returned with no listener added.
            if (component.getCallback() != null) {
                requestResult.ad.eventDispatcher.addListener(requestResult.component.getCallback());
            }
            return FutureUtils.immediate(requestResult.ad);
        }
        // With no ad, the outcome's result is stored in the component's load state before the
        // primary loader runs with the same component and a null factory.
        component.getLoadState().result = requestResult.result;
        AdLoader<R, AdT> loader = this.primaryLoader;
        R resultComponent = requestResult.component;
        return ((PrimaryAdLoader) loader).loadWith(request, null, resultComponent);
    }

    public AdResponseLoader(AdLoader<R, AdT> primaryLoader, AdLoader<R, LoadOutcome<R, AdT>> secondaryLoader, ResultValidator<R, AdT> resultValidator, String adUnitId, Executor executor) {
        this.primaryLoader = primaryLoader;
        this.secondaryLoader = secondaryLoader;
        this.resultValidator = resultValidator;
        this.adUnitId = adUnitId;
        this.executor = executor;
    }

    /**
     * Kicks off the specified request.
     *
     * @param primaryRequestComponent The primary request component.
     * @param secondaryRequestComponent The secondary request component.
     * @return A future containing the top-level response component.
     */
    @Override
    public final PendingResult load(LoadRequest primaryRequestComponent, ComponentFactorySource secondaryRequestComponent) {
        PendingResult result;
        // getLastResult takes the same lock, so the direct branch's write to lastResult is seen by
        // readers once load releases it.
        synchronized (this) {
            ComponentBuilder builder = (ComponentBuilder) primaryRequestComponent.builder;
            ComponentFactory componentFactory = (ComponentFactory) secondaryRequestComponent;
            AdComponentBuilder componentBuilder = componentFactory.createBuilder(builder);
            // Every built component gets an AdUnitModule holding this loader's ad unit ID.
            componentBuilder.withModule(new AdUnitModule(this.adUnitId));
            AdComponent requestComponent = (AdComponent) componentBuilder.build();
            requestComponent.getRequestConfiguration();
            requestComponent.getRequestConfiguration();
            AdRequestData requestData = requestComponent.getRequestConfiguration().request;
            // Only a request with no cache options and no preload options takes the secondary
            // path; one with either set, for example preloadOptions alone, goes straight to the
            // primary loader.
            if (requestData.cacheOptions == null && requestData.preloadOptions == null) {
                RequestConfiguration configuration = requestComponent.getRequestConfiguration();
                AdRequestData configuredRequest = configuration.request;
                String configuredAdUnitId = configuration.adUnitId;
                RequestSettings settings = configuration.settings;
                LoadContext resultHandlerAction = new LoadContext<>(componentFactory, primaryRequestComponent, configuredRequest, configuredAdUnitId, this.executor, settings, null);
                // The secondary future is wrapped in FluentResult and transformed on the executor
                // by SecondaryResultHandler, which receives this loader, the request, the load
                // context and the component; this branch does not set lastResult itself.
                result = FutureUtils.transform(
                        FluentResult.from(((SecondaryAdLoader) this.secondaryLoader).loadWith(primaryRequestComponent, componentFactory, requestComponent)),
                        new SecondaryResultHandler(this, primaryRequestComponent, resultHandlerAction, componentFactory, requestComponent),
                        this.executor);
            } else {
                lastResult = (R) requestComponent;
                result = ((PrimaryAdLoader) primaryLoader).loadWith(primaryRequestComponent, componentFactory, requestComponent);
            }
        }
        return result;
    }

    @Override
    public final Object getLastResult() {
        R lastComponent;
        synchronized (this) {
            lastComponent = lastResult;
        }
        return lastComponent;
    }
}
