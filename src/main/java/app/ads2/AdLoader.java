package app.ads2;

import request.LoadRequest;

// Loads an ad for a request.
public interface AdLoader<R, T> {
    PendingResult<T> load(LoadRequest request, ComponentFactorySource factorySource);

    Object getLastResult();
}
