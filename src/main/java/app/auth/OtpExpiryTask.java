/*
 * Fires once after the expiry delay set in setupViews. It cancels the shared countdown timer on
 * the Timer thread. On the UI thread it then shows 00:00, relabels the button for resend, and sets
 * state to 2 so submitOtp asks for a new code.
 */
package app.auth;

import com.lantefen.mobil.R;

import java.util.TimerTask;

/** One-shot expiry: stops the countdown and shows the resend state. */
public final class OtpExpiryTask extends TimerTask {

    public final OtpBase screen;

    public OtpExpiryTask(OtpBase screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        OtpBase s = screen;
        if (s.countdownTimer != null) {
            s.countdownTimer.cancel();
            s.countdownTimer = null;
        }
        Runnable expire = new Runnable() {
            @Override
            public final void run() {
                OtpBase s2 = OtpExpiryTask.this.screen;
                s2.timerLabel.setText("00:00");
                s2.actionButton.setText(R.string.bxflow_resend_otp);
                s2.state = 2;
            }
        };
        s.activity.runOnUiThread(expire);
    }
}
