/*
 * Reacts to a checkbox on the payment screen. Type 0 hides the snackbar once the box is checked,
 * and any other type records the box state as the string "Y" or "N" in kvkConsent.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.lantefen.mobil.activities.APayment;
import com.google.android.material.snackbar.Snackbar;

public final class PaymentCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final APayment payment;

    public PaymentCheckedListener(APayment aPayment, int i) {
        this.type = i;
        this.payment = aPayment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.type) {
            case 0: {
                Snackbar snackbar = this.payment.snackbar;
                // Unchecking leaves the snackbar shown, and a null snackbar is skipped.
                if (snackbar != null && z) {
                    snackbar.dismiss();
                }
                return;
            }
            default:
                this.payment.kvkConsent = z ? "Y" : "N";
                return;
        }
    }
}
