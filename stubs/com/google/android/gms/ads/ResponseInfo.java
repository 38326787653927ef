// Stand-in for Google Mobile Ads' ResponseInfo: names the ad unit that answered (only logged).
package com.google.android.gms.ads;

public class ResponseInfo {
    private final String adUnitId;

    public ResponseInfo(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public String toString() {
        return "{ Ad unit: " + adUnitId + " }";
    }
}
