// Stand-in for the custom event interface (Google Mobile Ads SDK, not served here).
package com.google.android.gms.ads.mediation.customevent;

public interface CustomEvent {
}
