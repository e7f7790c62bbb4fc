/*
 * Checks which display mode DisplayRefreshRatePlugin picks: one under one hertz from 60 Hz at the
 * current resolution, picked again on a display change, and none otherwise.
 */
package com.evvatec.catgunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Display;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplayManager;

@RunWith(RobolectricTestRunner.class)
public class DisplayRefreshRatePluginTest {
    private Activity activity;

    // The plug-in keeps its listener in a static field: a finished activity and a display change
    // let it go, as the engine's next start needs.
    @After
    public void finishActivity() {
        // Finish comes first, so the display change below meets a finished activity. idle delivers
        // that change on the main looper before the next test.
        activity.finish();
        ShadowDisplayManager.changeDisplay(Display.DEFAULT_DISPLAY, "");
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Display.Mode mode(int id, float refreshRate) {
        // 320x470 is Robolectric's default screen size, so these modes share the current
        // resolution.
        return new Display.Mode(id, 320, 470, refreshRate);
    }

    private int startedModeId(Display.Mode... modes) {
        ShadowDisplayManager.setSupportedModes(Display.DEFAULT_DISPLAY, modes);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        DisplayRefreshRatePlugin.start(activity);
        return activity.getWindow().getAttributes().preferredDisplayModeId;
    }

    @Test
    public void picksSixtyHertzModeAndAgainWhenTheDisplayChanges() {
        assertEquals(3, startedModeId(mode(1, 120f), mode(2, 90f), mode(3, 60f)));

        ShadowDisplayManager.setSupportedModes(Display.DEFAULT_DISPLAY, mode(4, 120f), mode(5, 59.94f));
        // Setting the modes again is a display change. 59.94 Hz is 0.06 off 60 and wins without
        // another start.
        assertEquals(5, activity.getWindow().getAttributes().preferredDisplayModeId);
    }

    @Test
    public void leavesWindowAloneWhenNoModeIsWithinOneHertzAtCurrentResolution() {
        // 61 and 59 sit exactly one hertz off and are refused, and 60 Hz is refused at 640x940. 0
        // is the window's untouched default.
        assertEquals(0, startedModeId(mode(1, 61f), mode(2, 59f), new Display.Mode(3, 640, 940, 60f)));
    }

    @Test
    public void displayChangeAfterFinishLetsNextStartRegisterAgain() {
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowDisplayManager.setSupportedModes(Display.DEFAULT_DISPLAY, mode(1, 60f));
        DisplayRefreshRatePlugin.start(first);
        first.finish();
        // Finish then change, as in finishActivity, so the start below registers again.
        ShadowDisplayManager.setSupportedModes(Display.DEFAULT_DISPLAY, mode(2, 60f));

        assertEquals(2, startedModeId(mode(2, 60f)));
        ShadowDisplayManager.setSupportedModes(Display.DEFAULT_DISPLAY, mode(3, 60f));
        assertEquals(3, activity.getWindow().getAttributes().preferredDisplayModeId);
        // The first window keeps mode 1: it saw neither later change.
        assertEquals(1, first.getWindow().getAttributes().preferredDisplayModeId);
    }
}
