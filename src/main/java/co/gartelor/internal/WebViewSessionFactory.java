package co.gartelor.internal;

import android.app.Activity;

import co.gartelor.sdk.api.GartelorLogger;
import co.gartelor.sdk.api.GartelorScreen;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WebViewSessionFactory {
    /**
     * The logger is null-checked once, when the creator is built. The returned lambda passes every
     * argument on, together with the captured logger.
     */
    public static final WebViewSessionCreator createFactory(GartelorLogger gartelorLogger) {
        gartelorLogger.getClass();
        return (activity, screen, url, params, onClose, onCancel, onMessage) ->
                createSession(gartelorLogger, activity, screen, url, params, onClose, onCancel, onMessage);
    }

    /**
     * Every argument except the logger is null-checked first, so a null fails here with
     * NullPointerException before WebViewSessionImpl is built.
     */
    public static final WebViewSession createSession(GartelorLogger gartelorLogger, Activity activity, GartelorScreen gartelorScreen, String str, Map map, Function0 function0, Function0 function02, Function1 function1) {
        activity.getClass();
        gartelorScreen.getClass();
        str.getClass();
        map.getClass();
        function0.getClass();
        function02.getClass();
        function1.getClass();
        return new WebViewSessionImpl(gartelorLogger, activity, gartelorScreen, str, map, function0, function02, function1);
    }
}
