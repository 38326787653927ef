/*
 * Plain code, message and domain of a load error; toLoadAdError builds a new LoadAdError from
 * these same three fields on each call.
 */
package app.ads2;

import com.google.android.gms.ads.LoadAdError;

// A load error as sent over the wire.
public final class AdErrorParcel {
    public final int code;
    public final String message;
    public final String domain;

    public AdErrorParcel(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public LoadAdError toLoadAdError() {
        return new LoadAdError(code, message, domain);
    }
}
