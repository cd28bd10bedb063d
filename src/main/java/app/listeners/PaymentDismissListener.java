/*
 * On dismissal of a payment screen dialog, type 0 only clears the dialogShowing flag. Any other
 * type ends the payment screen and then logs the user out.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lantefen.mobil.activities.ADashboard;
import com.lantefen.mobil.activities.APayment;

import app.callbacks.LoginManager;

public final class PaymentDismissListener implements DialogInterface.OnDismissListener {
    public final int type;
    public final APayment payment;

    public PaymentDismissListener(APayment aPayment, int i) {
        this.type = i;
        this.payment = aPayment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        APayment aPayment = this.payment;
        switch (this.type) {
            case 0:
                aPayment.dialogShowing = false;
                return;
            default:
                // With returnResult the caller gets result code 0 (RESULT_CANCELED) with the
                // screen's own intent; otherwise, if openDashboard is set, the dashboard is
                // started on tab 2 first.
                if (aPayment.getArgs().returnResult) {
                    aPayment.setResult(0, aPayment.getIntent());
                    aPayment.finish();
                } else {
                    if (aPayment.getArgs().openDashboard) {
                        // The start tab is set before start() so the new dashboard reads tab 2.
                        ADashboard.Companion.setStartTab(2);
                        ADashboard.Companion.start(aPayment);
                    }
                    aPayment.finish();
                }
                // onLogout runs after finish() on both paths; finish() only schedules the activity
                // to close, so the logout still runs within this call.
                LoginManager.INSTANCE.onLogout();
                return;
        }
    }
}
