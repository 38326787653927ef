/*
 * Creates sessions from a WebView and returns each one as an opaque ObjectWrapper handle. The
 * other methods take that handle to register the ad view, add obstructions, start the session and
 * finish it. A JavaScript session differs from an HTML one only in also taking a partner name.
 */
package ads;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import wrapper.ObjectWrapper;

// Open Measurement: creates and drives the measurement sessions of ads.
public interface OmidProvider {
    boolean initialize(Context context);

    String getVersion(Context context);

    ObjectWrapper createHtmlSession(String version, WebView webView, String eventsOwnerName, ImpressionInfo impressionInfo, CreativeInfo creativeInfo, String referenceData);

    ObjectWrapper createJavascriptSession(String version, WebView webView, String eventsOwnerName, String partnerName, ImpressionInfo impressionInfo, CreativeInfo creativeInfo, String referenceData);

    void registerAdView(ObjectWrapper handle, View view);

    void addObstruction(ObjectWrapper handle, View view);

    void startSession(ObjectWrapper handle);

    void finishSession(ObjectWrapper handle);
}
