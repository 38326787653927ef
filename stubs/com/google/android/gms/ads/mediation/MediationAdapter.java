// Stand-in for the mediation adapter interface (Google Mobile Ads SDK, not served here).
package com.google.android.gms.ads.mediation;

public interface MediationAdapter {
}
