// Stands in for the Google Mobile Ads SDK's signal generator (zzv): its attempt counter, its ping flag
// and query name, and the pinger that sends a URL.
package com.google.android.gms.ads.nonagon.signalgeneration;

import android.net.Uri;

import java.util.concurrent.atomic.AtomicInteger;

public class zzv {
    public final AtomicInteger K = new AtomicInteger();
    public boolean p;
    public String N;
    public UrlPinger n;

    // Adds one query parameter to the URI.
    public static Uri d3(Uri uri, String name, String value) {
        return uri.buildUpon().appendQueryParameter(name, value).build();
    }

    public interface UrlPinger {
        void a(String url);
    }
}
