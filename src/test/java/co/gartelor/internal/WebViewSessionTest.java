/*
 * Checks WebViewSessionImpl through the factory under Robolectric. It covers showing and loading,
 * bridge calls reaching the callbacks, teardown on close and cancel, popup handling, and a null
 * argument refused early. Every callback appends to results, so assertions check both what arrived
 * and in what order. Bridge calls run on the test's main thread, so runOnUiThread runs them before
 * the next line.
 */
package co.gartelor.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import co.gartelor.sdk.api.GartelorLogger;
import co.gartelor.sdk.api.GartelorScreen;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebViewSessionTest {
    /**
     * JUnit builds a fresh instance per test, so each test gets its own activity and results.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final ViewGroup content = activity.findViewById(android.R.id.content);
    /**
     * Close and cancel add strings; other actions add the action object itself.
     */
    private final List<Object> results = new ArrayList<>();

    private WebViewSessionImpl open() {
        return (WebViewSessionImpl) WebViewSessionFactory.createFactory(new GartelorLogger()).createSession(
                activity, GartelorScreen.REWARD_HUB, "https://rewards.example/hub", Map.of("X-Player", "p1"),
                () -> results.add("closed"), () -> results.add("cancelled"), action -> results.add(action));
    }

    /**
     * Fetches the interface the session registered, so calls take the page's route into the
     * session.
     */
    private static NativeBridge bridge(WebViewSessionImpl session) {
        return (NativeBridge) shadowOf(session.webView).getJavascriptInterface(WebViewSessionImpl.BRIDGE_NAME);
    }

    @Test
    public void showsScreenAndCarriesOutPageCalls() {
        WebViewSessionImpl session = open();
        // Being the last child of content means it was added over what the activity already
        // showed.
        assertEquals(session.webView, content.getChildAt(content.getChildCount() - 1));
        assertEquals("https://rewards.example/hub", shadowOf(session.webView).getLastLoadedUrl());
        assertEquals(Map.of("X-Player", "p1"), shadowOf(session.webView).getLastAdditionalHttpHeaders());

        bridge(session).fetchNotifications();
        bridge(session).syncLink();
        assertTrue(results.get(0) instanceof FetchNotificationsAction);
        assertTrue(results.get(1) instanceof SyncLinkAction);

        // Close must land after the two actions, at index 2, with the view detached and destroyed.
        bridge(session).closeWindow();
        assertEquals("closed", results.get(2));
        assertNull(session.webView.getParent());
        assertTrue(shadowOf(session.webView).wasDestroyCalled());

        // A second session on the same activity; its cancel lands at index 3.
        WebViewSessionImpl cancelled = open();
        bridge(cancelled).cancelWindow();
        assertEquals("cancelled", results.get(3));
        assertNull(cancelled.webView.getParent());
    }

    @Test
    public void popupHandsItsUrlOutAndIsDestroyed() {
        WebViewSessionImpl session = open();
        // A Message on the main looper carrying a fresh WebViewTransport, shaped as WebView passes
        // it to onCreateWindow. Afterwards the transport holds the popup.
        Message message = Message.obtain(new Handler(Looper.getMainLooper()));
        message.obj = session.webView.new WebViewTransport();
        shadowOf(session.webView).getWebChromeClient().onCreateWindow(session.webView, false, true, message);
        WebView popup = ((WebView.WebViewTransport) message.obj).getWebView();

        // The popup's first load goes through RedirectInterceptingWebViewClient. The test expects
        // an ACTION_VIEW intent for that URL, and the popup destroyed and dropped from
        // popupWebViews.
        shadowOf(popup).getWebViewClient().shouldOverrideUrlLoading(popup, request("https://store.example/offer"));

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://store.example/offer"), intent.getData());
        assertTrue(shadowOf(popup).wasDestroyCalled());
        assertTrue(session.popupWebViews.isEmpty());
    }

    @Test
    public void nullArgumentIsRefusedBeforeAnythingIsBuilt() {
        // Counting children first lets the test prove no view was added before the
        // NullPointerException.
        int children = content.getChildCount();
        assertThrows(NullPointerException.class, () -> WebViewSessionFactory.createFactory(new GartelorLogger()).createSession(
                activity, GartelorScreen.REWARD_HUB, "https://rewards.example/hub", null,
                () -> Unit.INSTANCE, () -> Unit.INSTANCE, action -> Unit.INSTANCE));
        assertEquals(children, content.getChildCount());
    }

    /**
     * A main-frame GET with a gesture and no headers, standing for the popup's first navigation.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }
}
