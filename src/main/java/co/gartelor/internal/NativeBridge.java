/*
 * Exposes four no-argument methods to page JavaScript. Each method wraps the bound session in a
 * matching action object and passes it to session.dispatch, which does the real work.
 */
package co.gartelor.internal;

import android.webkit.JavascriptInterface;

public final class NativeBridge {
    public final WebViewSessionImpl session;

    public NativeBridge(WebViewSessionImpl webViewSessionImpl) {
        this.session = webViewSessionImpl;
    }

    /**
     * Android calls JavascriptInterface methods on a WebView background thread, not on the main
     * thread.
     */
    @JavascriptInterface
    public final void cancelWindow() {
        this.session.dispatch(new CancelWindowAction(this.session));
    }

    @JavascriptInterface
    public final void closeWindow() {
        this.session.dispatch(new CloseWindowAction(this.session));
    }

    @JavascriptInterface
    public final void fetchNotifications() {
        this.session.dispatch(new FetchNotificationsAction(this.session));
    }

    @JavascriptInterface
    public final void syncLink() {
        this.session.dispatch(new SyncLinkAction(this.session));
    }
}
