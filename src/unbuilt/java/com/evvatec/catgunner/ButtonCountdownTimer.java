/*
 * Relabels a button on each tick with a fixed text and the seconds left, then finishes the click
 * handler's activity when the countdown ends.
 */
package com.Evvatec.CatGunner;

import android.os.CountDownTimer;
import android.widget.Button;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

class ButtonCountdownTimer extends CountDownTimer {

    final ButtonClickHandler handler;
    final Button button;
    final CharSequence text;

    ButtonCountdownTimer(final ButtonClickHandler handler, final long millisInFuture, final long countDownInterval, final Button button, final CharSequence text) {
        super(millisInFuture, countDownInterval);
        this.handler = handler;
        this.button = button;
        this.text = text;
    }

    /**
     * Seconds are truncated and then raised by one, so 2500 ms left shows 3 and anything under
     * 1000 ms shows 1.
     */
    @Override
    public void onTick(final long millisUntilFinished) {
        // the format string is kept encoded and decoded at runtime
        button.setText(String.format(Locale.getDefault(), CountdownActivity.decodeString(1677), text, Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) + 1L)));
    }

    @Override
    public void onFinish() {
        // When the countdown expires, the handler's activity is closed rather than the button
        // being reset.
        handler.activity.finish();
    }

}
