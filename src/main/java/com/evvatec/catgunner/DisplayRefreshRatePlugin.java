/*
 * Asks the system to run the activity's window in a display mode near 60 Hz at the current
 * resolution, and asks again whenever the default display changes. start moves to the UI thread,
 * applies the preference once, then registers one listener held in a static field. That listener
 * re-applies the preference on each default-display change and unregisters itself once the
 * activity is finishing or destroyed. Window attributes are written only when a matching mode
 * exists and differs from the current preference.
 */
package com.evvatec.catgunner;

import android.app.Activity;
import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

public final class DisplayRefreshRatePlugin {
    private static final String LOG_TAG = "CatGunnerDisplay";
    private static final float TARGET_REFRESH_RATE = 60f;
    /**
     * A mode qualifies only if its rate is strictly within 1 Hz of 60: 59.94 Hz (delta 0.06)
     * passes, but 61 Hz (delta exactly 1) does not.
     */
    private static final float REFRESH_RATE_TOLERANCE = 1f;
    private static final int NO_TARGET_MODE_ID = -1;
    /**
     * Static, so at most one listener exists per process. It stays bound to the first activity
     * passed to start until that activity finishes, and later start calls do not replace it.
     */
    private static DisplayManager.DisplayListener displayListener;

    private DisplayRefreshRatePlugin() {}

    public static void start(Activity activity) {
        // Both steps touch the activity's window, so they are posted to the UI thread, which lets
        // start be called from any thread.
        activity.runOnUiThread(() -> {
            requestTargetDisplayMode(activity);
            registerDisplayListener(activity);
        });
    }

    private static void requestTargetDisplayMode(Activity activity) {
        try {
            Display display = getDefaultDisplay(activity);
            int targetModeId = findTargetModeId(display);

            if (targetModeId == NO_TARGET_MODE_ID) {
                return;
            }

            Window window = activity.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Returning early avoids a redundant setAttributes, because the listener calls this on
            // every default-display change, including changes caused by the mode switch itself.
            if (layoutParams.preferredDisplayModeId == targetModeId) {
                return;
            }

            layoutParams.preferredDisplayModeId = targetModeId;
            window.setAttributes(layoutParams);
            Log.i(LOG_TAG, "preferredDisplayModeId=" + targetModeId);
        } catch (RuntimeException exception) {
            Log.w(LOG_TAG, "request failed", exception);
        }
    }

    private static Display getDefaultDisplay(Activity activity) {
        return activity.getWindowManager().getDefaultDisplay();
    }

    // Picks the mode with the current resolution whose refresh rate is closest to the target, within the tolerance.
    private static int findTargetModeId(Display display) {
        Display.Mode currentMode = display.getMode();
        Display.Mode[] modes = display.getSupportedModes();
        int targetModeId = NO_TARGET_MODE_ID;
        // Starting the best delta at the tolerance makes the method return -1 when no same-size
        // mode beats it. On a tie, the mode found first in the array wins.
        float bestRateDelta = REFRESH_RATE_TOLERANCE;

        for (Display.Mode mode : modes) {
            // Only modes with the current physical width and height are candidates, so the chosen
            // mode never changes resolution.
            if (!isSameResolution(mode, currentMode)) {
                continue;
            }

            float rateDelta = Math.abs(mode.getRefreshRate() - TARGET_REFRESH_RATE);
            if (rateDelta < bestRateDelta) {
                bestRateDelta = rateDelta;
                targetModeId = mode.getModeId();
            }
        }

        return targetModeId;
    }

    private static boolean isSameResolution(Display.Mode mode, Display.Mode currentMode) {
        return mode.getPhysicalWidth() == currentMode.getPhysicalWidth()
            && mode.getPhysicalHeight() == currentMode.getPhysicalHeight();
    }

    private static void registerDisplayListener(Activity activity) {
        if (displayListener != null) {
            return;
        }

        DisplayManager displayManager = (DisplayManager) activity.getSystemService(Activity.DISPLAY_SERVICE);
        displayListener = new DisplayManager.DisplayListener() {
            @Override
            public void onDisplayAdded(int displayId) {
            }

            @Override
            public void onDisplayChanged(int displayId) {
                // Only the default display matters, since it is the display that
                // requestTargetDisplayMode reads.
                if (displayId != Display.DEFAULT_DISPLAY) {
                    return;
                }

                // Once the activity is going away, the listener removes itself and clears the
                // static field, so a later start can register a fresh one.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    displayManager.unregisterDisplayListener(this);
                    displayListener = null;
                    return;
                }

                Log.d(LOG_TAG, "default display changed");
                requestTargetDisplayMode(activity);
            }

            @Override
            public void onDisplayRemoved(int displayId) {
            }
        };
        // Callbacks arrive on the main looper, so requestTargetDisplayMode runs on the UI thread
        // here just as it does from start.
        displayManager.registerDisplayListener(displayListener, new Handler(Looper.getMainLooper()));
    }
}
