/*
 * Runs one web screen from construction to teardown. The constructor builds and shows the WebView
 * at once. The page then talks to the session through NativeBridge, whose calls arrive as
 * LinkActions at dispatch. Close and Cancel tear everything down, including popups gathered in
 * popupWebViews by onCreateWindow, while other actions pass to onAction.
 */
package co.gartelor.internal;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import co.gartelor.sdk.api.GartelorLogger;
import co.gartelor.sdk.api.GartelorScreen;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Shows the screen as soon as it is built: a WebView over the activity's content, with NativeBridge
 * as its JavaScript interface, loading the URL with the map as extra HTTP headers.
 */
public final class WebViewSessionImpl implements WebViewSession {
    public static final String BRIDGE_NAME = "GartelorBridge";
    private static final String LOG_TAG = "Gartelor.WebView";
    public final GartelorLogger logger;
    public final Activity activity;
    public final Function0 onClose;
    public final Function0 onCancel;
    public final Function1 onAction;
    public final WebView webView;
    /**
     * Filled by onCreateWindow and emptied by close, which destroys each popup.
     */
    public final List<WebView> popupWebViews = new ArrayList<>();

    public WebViewSessionImpl(GartelorLogger gartelorLogger, Activity activity, GartelorScreen gartelorScreen, String url, Map headers, Function0 onClose, Function0 onCancel, Function1 onAction) {
        this.logger = gartelorLogger;
        this.activity = activity;
        this.onClose = onClose;
        this.onCancel = onCancel;
        this.onAction = onAction;
        this.webView = new WebView(activity);
        this.webView.getSettings().setJavaScriptEnabled(true);
        // Needed for WebView to call onCreateWindow at all.
        this.webView.getSettings().setSupportMultipleWindows(true);
        this.webView.addJavascriptInterface(new NativeBridge(this), BRIDGE_NAME);
        this.webView.setWebChromeClient(new WebChromeClient() {
            // A popup gets a WebView of its own, which hands its first URL to handleUrl.
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                WebView popup = new WebView(activity);
                popup.setWebViewClient(new RedirectInterceptingWebViewClient(WebViewSessionImpl.this, popup));
                popupWebViews.add(popup);
                ((WebView.WebViewTransport) resultMsg.obj).setWebView(popup);
                // Sending the message with the popup in its transport, then returning true, tells
                // WebView the new window exists.
                resultMsg.sendToTarget();
                return true;
            }
        });
        // Full size over the existing content; close removes it from this parent.
        activity.addContentView(this.webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        logger.debug(LOG_TAG, "Showing " + gartelorScreen + " at " + url);
        // The extra headers apply to this first request only.
        this.webView.loadUrl(url, headers);
    }

    /**
     * Runs on the UI thread. Close and Cancel take the screen down, then call onClose or onCancel;
     * any other action goes to onAction, whose owner carries it out.
     */
    public final void dispatch(LinkAction action) {
        // Views may only be touched on the UI thread. If the caller is already there,
        // runOnUiThread runs the block at once; otherwise it posts it.
        activity.runOnUiThread(() -> {
            logger.debug(LOG_TAG, "Dispatching " + action.getClass().getSimpleName());
            if (action instanceof CloseWindowAction) {
                // Teardown comes first, so the callback sees the view detached and destroyed.
                close();
                onClose.invoke();
            } else if (action instanceof CancelWindowAction) {
                close();
                onCancel.invoke();
            } else {
                onAction.invoke(action);
            }
        });
    }

    // Opens the URL outside the SDK.
    public final void handleUrl(String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private void close() {
        ((ViewGroup) webView.getParent()).removeView(webView);
        webView.destroy();
        for (WebView popup : popupWebViews) {
            popup.destroy();
        }
        // Drops the destroyed popups so none is destroyed twice.
        popupWebViews.clear();
    }
}
