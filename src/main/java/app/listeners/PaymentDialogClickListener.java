/*
 * Handles the loyalty dialog's buttons on the payment screen: type 0 applies the current loyalty
 * selection, and any other type resets every points and campaign field.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lantefen.mobil.R;
import com.lantefen.mobil.activities.APayment;

public final class PaymentDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final APayment payment;

    public PaymentDialogClickListener(APayment aPayment, int i) {
        this.type = i;
        this.payment = aPayment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.type;
        APayment aPayment = this.payment;
        switch (i2) {
            case 0:
                aPayment.applyLoyaltySelection();
                return;
            default:
                // Clears the chosen points and campaign
                aPayment.selectedLoyaltyPosition = -1;
                aPayment.binding.loyaltyText.setText(R.string.point_and_campaigns);
                aPayment.usePoints = false;
                aPayment.useCampaign = false;
                aPayment.pointAmount = "";
                aPayment.campCode = "";
                return;
        }
    }
}
