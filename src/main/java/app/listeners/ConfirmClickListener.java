/*
 * Handles the confirm button of the balance-query terms dialog by marking the terms as accepted
 * and applying the switch state the user chose. While termsAccepted stays true, later turn-on
 * toggles in CheckedChangeDispatcher skip the dialog.
 */
package app.listeners;

import android.content.DialogInterface;
import android.os.Bundle;

import com.lantefen.mobil.activities.ACardDetails;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final ACardDetails details;
    public final boolean isChecked;

    public ConfirmClickListener(ACardDetails aCardDetails, boolean z) {
        this.details = aCardDetails;
        this.isChecked = z;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Bundle bundle = ACardDetails.sharedBundle;
        ACardDetails aCardDetails = this.details;
        Intrinsics.checkNotNullParameter(aCardDetails, "this$0");
        aCardDetails.termsAccepted = true;
        aCardDetails.onBalanceQueryChanged(this.isChecked);
    }
}
