/*
 * Handles switch toggles for two activities that share the ABase type, with the mode choosing
 * which one the owner is cast to. Mode 0 shows progress on ACardDetails and starts card
 * registration on a new thread. Any other mode records the consent choice on APayment.
 */
package app.listeners;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.lantefen.mobil.activities.ABase;
import com.lantefen.mobil.activities.ACardDetails;
import com.lantefen.mobil.activities.APayment;
import kotlin.jvm.internal.Intrinsics;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final ABase owner;

    public CheckedChangeHandler(ABase aBase, int i) {
        this.mode = i;
        this.owner = aBase;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.mode;
        ABase aBase = this.owner;
        switch (i) {
            case 0:
                Bundle bundle = ACardDetails.sharedBundle;
                ACardDetails aCardDetails = (ACardDetails) aBase;
                Intrinsics.checkNotNullParameter(aCardDetails, "this$0");
                aCardDetails.showProgress();
                // Progress is shown on the main thread first, then CardRegistrationTask runs with
                // the new state on its own thread, so the toggle handler returns at once.
                new Thread(new CardRegistrationTask(aCardDetails, z)).start();
                return;
            default:
                APayment aPayment = (APayment) aBase;
                Intrinsics.checkNotNullParameter(aPayment, "this$0");
                // Stored as a one-letter flag: true gives "Y" and false gives "N".
                aPayment.merchantKvkConsent = z ? "Y" : "N";
                return;
        }
    }
}
