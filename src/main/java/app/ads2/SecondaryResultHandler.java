package app.ads2;

import kotlin.jvm.functions.Function1;

import request.LoadRequest;

// Takes the secondary loader's outcome: completes the load with it, or on a miss (null) hands
// the request to the primary loader.
public final class SecondaryResultHandler implements Function1<Object, PendingResult<?>> {
    public final AdResponseLoader loader;
    public final LoadRequest request;
    public final LoadContext context;
    public final ComponentFactory factory;
    public final AdComponent component;

    public SecondaryResultHandler(AdResponseLoader loader, LoadRequest request, LoadContext context, ComponentFactory factory, AdComponent component) {
        this.loader = loader;
        this.request = request;
        this.context = context;
        this.factory = factory;
        this.component = component;
    }

    @Override
    public PendingResult<?> invoke(Object outcome) {
        // Any non-null outcome must be a LoadOutcome, or the cast throws.
        if (outcome != null) {
            return loader.completeLoad((LoadOutcome) outcome, request);
        }
        // Written under the loader's lock, so readers holding the same lock see this component.
        synchronized (loader) {
            loader.lastResult = component;
        }
        // On a miss, primaryLoader must be a PrimaryAdLoader; the same request, factory and
        // component are passed on.
        return ((PrimaryAdLoader) loader.primaryLoader).loadWith(request, factory, component);
    }
}
