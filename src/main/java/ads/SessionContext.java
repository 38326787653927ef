/*
 * An immutable record of partner, WebView, reference data and kind: the context that a
 * DefaultOmidSession is built with.
 */
package ads;

import android.webkit.WebView;

public final class SessionContext {
    public final OmidPartner partner;
    public final WebView webView;
    public final String referenceData;
    public final ContextKind kind;

    public SessionContext(OmidPartner partner, WebView webView, String referenceData, ContextKind kind) {
        this.partner = partner;
        this.webView = webView;
        this.referenceData = referenceData;
        this.kind = kind;
    }
}
