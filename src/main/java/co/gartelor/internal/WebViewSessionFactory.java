/*
 * Creates WebViewSessionImpl objects, either directly or through a WebViewSessionCreator lambda
 * that captures one logger.
 */
package co.gartelor.internal;

import android.app.Activity;

import co.gartelor.sdk.api.GartelorLogger;
import co.gartelor.sdk.api.GartelorScreen;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WebViewSessionFactory {
    public static final WebViewSessionCreator createFactory(GartelorLogger gartelorLogger) {
        // The logger is checked for null once, when the creator is built, because createSession
        // itself does not check it.
        gartelorLogger.getClass();
        return (activity, screen, url, headers, onClose, onCancel, onAction) ->
                createSession(gartelorLogger, activity, screen, url, headers, onClose, onCancel, onAction);
    }

    public static final WebViewSession createSession(GartelorLogger gartelorLogger, Activity activity, GartelorScreen gartelorScreen, String url, Map headers, Function0 onClose, Function0 onCancel, Function1 onAction) {
        // Each getClass call throws NullPointerException on a null argument, so no session is
        // built if any of these inputs is null.
        activity.getClass();
        gartelorScreen.getClass();
        url.getClass();
        headers.getClass();
        onClose.getClass();
        onCancel.getClass();
        onAction.getClass();
        return new WebViewSessionImpl(gartelorLogger, activity, gartelorScreen, url, headers, onClose, onCancel, onAction);
    }
}
