/*
 * Prints what DisplayRefreshRatePlugin does to the window's preferredDisplayModeId under
 * Robolectric: once at start with 120, 90 and 60 Hz modes, then again after the display's modes
 * are swapped. It asserts nothing; DisplayRefreshRatePluginTest holds the expectations.
 */
package com.evvatec.catgunner;

import android.app.Activity;
import android.view.Display;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplayManager;

/**
 * Does the engine's part: an activity on a display with several modes, then start, then a
 * display change. Run it with the README's command.
 */
@RunWith(RobolectricTestRunner.class)
public class DisplayRefreshRateExample {
    @Test
    public void run() {
        // For these three modes the plugin test expects 3, the 60 Hz one.
        ShadowDisplayManager.setSupportedModes(Display.DEFAULT_DISPLAY,
                new Display.Mode(1, 320, 470, 120f), new Display.Mode(2, 320, 470, 90f), new Display.Mode(3, 320, 470, 60f));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Display display = activity.getWindowManager().getDefaultDisplay();
        System.out.println("modes: " + Arrays.toString(display.getSupportedModes()));

        DisplayRefreshRatePlugin.start(activity);
        System.out.println("after start: preferredDisplayModeId=" + activity.getWindow().getAttributes().preferredDisplayModeId);

        // Replacing the modes counts as a display change. Only 59.94 Hz is under one hertz from
        // 60, so mode 5 is expected without a new start.
        ShadowDisplayManager.setSupportedModes(Display.DEFAULT_DISPLAY,
                new Display.Mode(4, 320, 470, 144f), new Display.Mode(5, 320, 470, 59.94f));
        System.out.println("display changed, modes: " + Arrays.toString(display.getSupportedModes()));
        System.out.println("after change: preferredDisplayModeId=" + activity.getWindow().getAttributes().preferredDisplayModeId);
    }
}
