// Stand-in for the network extras interface (Google Mobile Ads SDK, not served here).
package com.google.android.gms.ads.mediation;

public interface NetworkExtras {
}
