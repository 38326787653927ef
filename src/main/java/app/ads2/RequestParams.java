package app.ads2;

import android.content.pm.PackageInfo;
import android.os.Bundle;

import java.util.List;

/**
 * Bundles the extras, a package info and the preload ids of a request; the fields are set once and
 * nothing here changes them.
 */
public final class RequestParams {
    public final Bundle extras;
    public final PackageInfo packageInfo;
    public final List<String> preloadIds;

    public RequestParams(Bundle extras, PackageInfo packageInfo, List<String> preloadIds) {
        this.extras = extras;
        this.packageInfo = packageInfo;
        this.preloadIds = preloadIds;
    }
}
