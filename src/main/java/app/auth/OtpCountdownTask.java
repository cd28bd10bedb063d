/*
 * Runs on the Timer thread once per second. It adds a second to the screen's elapsedMillis,
 * computes the remaining time, and posts a runnable that writes it as zero-padded mm:ss into the
 * timer label on the UI thread.
 */
package app.auth;

import android.widget.TextView;

import java.util.TimerTask;

/** Polling countdown: advances {@code elapsedMillis} and redraws the timer label. */
public final class OtpCountdownTask extends TimerTask {

    public final OtpBase screen;

    public OtpCountdownTask(OtpBase screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        OtpBase s = screen;
        // setupViews seeds elapsedMillis with -1000, so the first run, at delay 0, yields 0 and
        // shows the full expiry.
        s.elapsedMillis += 1000L;
        // For example, expirationMillis 180000 and elapsedMillis 5000 give 175000 ms, which is 2
        // min 55 s and reads "02:55".
        int remainingMillis = (int) (s.elapsedMillis) * -1 + s.expirationMillis;
        final int minutes = (remainingMillis / 1000) / 60;
        final int seconds = (remainingMillis / 1000) % 60;
        Runnable tick = new Runnable() {
            @Override
            public final void run() {
                StringBuilder sb = new StringBuilder();
                TextView textView = OtpCountdownTask.this.screen.timerLabel;
                String minuteString = Integer.toString(minutes);
                if (minutes <= 9) {
                    minuteString = "0" + minuteString;
                }
                StringBuilder sb1 = sb.append(minuteString).append(":");
                String secondString = Integer.toString(seconds);
                if (seconds <= 9) {
                    secondString = "0" + secondString;
                }
                textView.setText(sb1.append(secondString).toString());
            }
        };
        s.activity.runOnUiThread(tick);
    }
}
