/*
 * After an error dialog is dismissed, clears the OTP field and reapplies its length filter, then
 * finishes the OTP activity. When resultOk is true it sets result code 2009 first.
 */
package app.auth;

import android.content.DialogInterface;

import app.quanelix.ui.ShowKeyboardRunnable;

/** Dismiss listener variant: optionally sets result code 2009, then finishes. */
public final class ResultOnDismiss implements DialogInterface.OnDismissListener {

    public final OtpBase screen;
    public final boolean finishOnDismiss;
    public final boolean resultOk;

    public ResultOnDismiss(OtpBase screen, boolean resultOk) {
        this.screen = screen;
        this.finishOnDismiss = true;
        this.resultOk = resultOk;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        OtpBase otpBase = screen;
        otpBase.resetOtpField();
        if (finishOnDismiss) {
            if (resultOk) {
                // When resultOk is false, finish proceeds without setting a result code here.
                otpBase.activity.setResult(2009);
            }
            otpBase.activity.finish();
        } else {
            otpBase.otpField.post(new ShowKeyboardRunnable(otpBase.otpField));
        }
    }
}
