// Stand-in for the GMS clock interface (Google Mobile Ads SDK, not served here).
package com.google.android.gms.common.util;

public interface Clock {
}
