package app.ads2;

// A secondary load's component, its ad if any, and its result.
public final class LoadOutcome<R, AdT> {
    public final R component;
    public final AdT ad;
    public final Object result;

    public LoadOutcome(R component, AdT ad, Object result) {
        this.component = component;
        this.ad = ad;
        this.result = result;
    }
}
