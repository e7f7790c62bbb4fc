/*
 * Builds a WebViewSession for an activity, a screen, a URL and headers, with callbacks for close,
 * cancel and actions.
 */
package co.gartelor.internal;

import android.app.Activity;

import co.gartelor.sdk.api.GartelorScreen;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface WebViewSessionCreator {
    WebViewSession createSession(Activity activity, GartelorScreen gartelorScreen, String url, Map headers, Function0 onClose, Function0 onCancel, Function1 onAction);
}
