package wrappers;

import com.google.android.gms.ads.AdError;

/**
 * An ad SDK error with the step it came from: 1 = load, 2 = show.
 */
public final class AdErrorWrapper {
    public final AdError error;
    public final int type;

    public AdErrorWrapper(AdError error, int type) {
        this.error = error;
        this.type = type;
    }

    @Override
    public String toString() {
        // For example, type=1 followed by the AdError's own text marks a load failure.
        return "type=" + type + ", " + error;
    }
}
