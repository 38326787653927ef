/*
 * Groups one ad request's data, its ad unit id and its settings into one value whose fields are
 * set once.
 */
package app.ads2;

public final class RequestConfiguration {
    public final AdRequestData request;
    public final String adUnitId;
    public final RequestSettings settings;

    public RequestConfiguration(AdRequestData request, String adUnitId, RequestSettings settings) {
        this.request = request;
        this.adUnitId = adUnitId;
        this.settings = settings;
    }
}
