/*
 * WebView client bound to one WebView and one session; it hands each navigation it sees to the
 * session as a URL instead of loading it.
 */
package co.gartelor.internal;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class RedirectInterceptingWebViewClient extends WebViewClient {
    public final WebView webView;
    public final WebViewSessionImpl session;

    public RedirectInterceptingWebViewClient(WebViewSessionImpl webViewSessionImpl, WebView webView) {
        super();
        this.session = webViewSessionImpl;
        this.webView = webView;
    }

    // Hands the requested URL to the session and disposes of this WebView if the session still tracked it.
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        webView.getClass();
        webResourceRequest.getClass();
        this.session.handleUrl(webResourceRequest.getUrl().toString());
        // remove returns true only while the WebView is still in the session's set, so stop and
        // destroy run at most once for it.
        if (this.session.popupWebViews.remove(this.webView)) {
            this.webView.stopLoading();
            this.webView.destroy();
        }
        // Returning true tells the WebView not to load the URL itself.
        return true;
    }
}
