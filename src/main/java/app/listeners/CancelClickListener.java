/*
 * Handles the cancel button of the balance-query terms dialog by putting the balance switch back
 * to the state it had before the user toggled it. The switch's listener is detached while the
 * switch is flipped, so the programmatic change does not reach the activity's
 * balanceSwitchListener. The listener is then reattached.
 */
package app.listeners;

import android.content.DialogInterface;
import android.os.Bundle;

import com.lantefen.mobil.activities.ACardDetails;
import databinding.CardDetailsBinding;
import kotlin.jvm.internal.Intrinsics;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final ACardDetails details;
    /**
     * The checked value the user asked for; cancelling sets the switch to the opposite value.
     */
    public final boolean isChecked;

    public CancelClickListener(ACardDetails aCardDetails, boolean z) {
        this.details = aCardDetails;
        this.isChecked = z;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Bundle bundle = ACardDetails.sharedBundle;
        ACardDetails aCardDetails = this.details;
        Intrinsics.checkNotNullParameter(aCardDetails, "this$0");
        CardDetailsBinding binding = aCardDetails.binding;
        if (binding != null) {
            binding.balanceSwitch.setOnCheckedChangeListener(null);
            CardDetailsBinding binding2 = aCardDetails.binding;
            if (binding2 != null) {
                // For example, if the user turned the switch on (true), cancel sets it back to
                // false.
                binding2.balanceSwitch.setChecked(!this.isChecked);
                CardDetailsBinding binding3 = aCardDetails.binding;
                if (binding3 != null) {
                    // Each re-read of binding throws if it is unset, so all three steps need the
                    // activity's views to exist.
                    binding3.balanceSwitch.setOnCheckedChangeListener(aCardDetails.balanceSwitchListener);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
