/*
 * Drives a session under Robolectric and prints each step instead of asserting. It shows whether
 * the WebView sits in the content view, what it loaded with which headers, what two bridge calls
 * hand to onAction, and the state after closeWindow. Robolectric runs the test on the main thread,
 * so dispatch's runOnUiThread blocks run at once and lines print in call order.
 */
package co.gartelor.internal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;

import co.gartelor.sdk.api.GartelorLogger;
import co.gartelor.sdk.api.GartelorScreen;

import java.util.Map;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Opens the SDK's screen in an activity and calls the bridge as a page would. Run it with the
 * README's command.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewSessionExample {
    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewSessionImpl session = (WebViewSessionImpl) WebViewSessionFactory.createFactory(new GartelorLogger()).createSession(
                activity, GartelorScreen.REWARD_HUB, "https://rewards.example/hub", Map.of("X-Player", "example-player"),
                () -> print("onClose called"),
                () -> print("onCancel called"),
                action -> print("callback got " + action.getClass().getSimpleName()));
        ViewGroup content = activity.findViewById(android.R.id.content);
        print("shown: " + (session.webView.getParent() == content) + ", loaded " + shadowOf(session.webView).getLastLoadedUrl()
                + " with headers " + shadowOf(session.webView).getLastAdditionalHttpHeaders());

        // The bridge object registered under BRIDGE_NAME, the one the page itself would call.
        NativeBridge bridge = (NativeBridge) shadowOf(session.webView).getJavascriptInterface(WebViewSessionImpl.BRIDGE_NAME);
        print("page calls " + WebViewSessionImpl.BRIDGE_NAME + ".fetchNotifications()");
        bridge.fetchNotifications();
        print("page calls " + WebViewSessionImpl.BRIDGE_NAME + ".syncLink()");
        bridge.syncLink();
        print("page calls " + WebViewSessionImpl.BRIDGE_NAME + ".closeWindow()");
        bridge.closeWindow();
        // Expected to print false and true, since WebViewSessionTest asserts the same teardown.
        print("shown: " + (session.webView.getParent() != null) + ", destroyed: " + shadowOf(session.webView).wasDestroyCalled());
    }

    /**
     * Returns Unit so print can be the body of the Function0 and Function1 lambdas the session
     * takes.
     */
    private static Unit print(String line) {
        System.out.println(line);
        return Unit.INSTANCE;
    }
}
