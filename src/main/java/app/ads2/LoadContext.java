/*
 * An immutable bundle of what one load carries: factory, request, request data, ad unit id,
 * executor, settings and an untyped extra.
 */
package app.ads2;

import java.util.concurrent.Executor;

import request.LoadRequest;

public final class LoadContext<T> {
    public final ComponentFactory factory;
    public final LoadRequest request;
    public final AdRequestData requestData;
    public final String adUnitId;
    public final Executor executor;
    public final RequestSettings settings;
    /**
     * extra is untyped, so readers must cast it to the type they expect.
     */
    public final Object extra;

    public LoadContext(ComponentFactory factory, LoadRequest request, AdRequestData requestData, String adUnitId, Executor executor, RequestSettings settings, Object extra) {
        this.factory = factory;
        this.request = request;
        this.requestData = requestData;
        this.adUnitId = adUnitId;
        this.executor = executor;
        this.settings = settings;
        this.extra = extra;
    }
}
