/*
 * Forces a card-details switch back to a fixed state without triggering its listener, with the
 * mode selecting which switch. Mode 0 turns the card switch off, mode 1 turns the hceSwitch off
 * and then shows an info alert, and any other value turns the card switch on. Each branch detaches
 * the switch's listener, calls setChecked, then reattaches the listener, so the programmatic
 * change does not run the handler meant for user toggles. It changes views, so it must run on the
 * main thread.
 */
package app.listeners;

import android.os.Bundle;

import com.lantefen.mobil.R;
import com.lantefen.mobil.activities.ACardDetails;
import databinding.CardDetailsBinding;
import app.push.DialogUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchResetTask implements Runnable {
    /**
     * Which reset to perform; every value except 0 and 1 turns the card switch on.
     */
    public final int mode;
    public final ACardDetails details;

    public SwitchResetTask(int i, ACardDetails aCardDetails) {
        this.mode = i;
        this.details = aCardDetails;
    }

    @Override
    public final void run() {
        int i = this.mode;
        ACardDetails aCardDetails = this.details;
        switch (i) {
            case 0:
                Bundle bundle = ACardDetails.sharedBundle;
                Intrinsics.checkNotNullParameter(aCardDetails, "this$0");
                CardDetailsBinding binding = aCardDetails.binding;
                if (binding != null) {
                    // Without detaching first, setChecked(false) would call the activity's
                    // listener as if the user had turned the switch off.
                    binding.cardSwitch.setOnCheckedChangeListener(null);
                    CardDetailsBinding binding2 = aCardDetails.binding;
                    if (binding2 != null) {
                        binding2.cardSwitch.setChecked(false);
                        CardDetailsBinding binding3 = aCardDetails.binding;
                        if (binding3 != null) {
                            // The activity itself is the card switch's listener, so aCardDetails
                            // is passed back rather than a separate listener field.
                            binding3.cardSwitch.setOnCheckedChangeListener(aCardDetails);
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
            case 1:
                Bundle bundle2 = ACardDetails.sharedBundle;
                Intrinsics.checkNotNullParameter(aCardDetails, "this$0");
                CardDetailsBinding binding4 = aCardDetails.binding;
                if (binding4 != null) {
                    binding4.hceSwitch.setOnCheckedChangeListener(null);
                    CardDetailsBinding binding5 = aCardDetails.binding;
                    if (binding5 != null) {
                        binding5.hceSwitch.setChecked(false);
                        CardDetailsBinding binding6 = aCardDetails.binding;
                        if (binding6 != null) {
                            // The hceSwitch has its own listener field, hceSwitchListener, which
                            // is restored after the reset.
                            binding6.hceSwitch.setOnCheckedChangeListener(aCardDetails.hceSwitchListener);
                            DialogUtils dialogUtils = DialogUtils.INSTANCE;
                            String string = aCardDetails.getString(R.string.dialog_title_info);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.dialog_title_info)");
                            // The alert is shown only after the switch has been reset and its
                            // listener restored, and a CardDetailsDismissListener built with 0 is
                            // handed to it.
                            DialogUtils.showAlertWithDismiss(aCardDetails, string, aCardDetails.getString(R.string.hce_enabled_wait_label), new CardDetailsDismissListener(0, aCardDetails));
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                // Mirror of mode 0: the card switch is set to true with its listener detached, so
                // the activity is not told of the change.
                Intrinsics.checkNotNullParameter(aCardDetails, "this$0");
                CardDetailsBinding binding7 = aCardDetails.binding;
                if (binding7 != null) {
                    binding7.cardSwitch.setOnCheckedChangeListener(null);
                    CardDetailsBinding binding8 = aCardDetails.binding;
                    if (binding8 != null) {
                        // Each of the three binding reads throws if binding is unset, so the reset
                        // needs the activity's views to exist.
                        binding8.cardSwitch.setChecked(true);
                        CardDetailsBinding binding9 = aCardDetails.binding;
                        if (binding9 != null) {
                            binding9.cardSwitch.setOnCheckedChangeListener(aCardDetails);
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
}
