// Stand-in for Google Mobile Ads' OnPaidEventListener (no paid events without a network).
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue value);
}
