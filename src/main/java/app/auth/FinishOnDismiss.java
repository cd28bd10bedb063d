package app.auth;

import android.content.DialogInterface;

/** Dismiss listener variant: finishes the OTP activity when its dialog closes. */
public final class FinishOnDismiss implements DialogInterface.OnDismissListener {

    public final OtpBase screen;

    public FinishOnDismiss(OtpBase screen) {
        this.screen = screen;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Finishes without setting a result, so the caller receives the default cancelled result.
        screen.activity.finish();
    }
}
