package app.transfer;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

/*
 * Clears one of the owner's dialog flags when the dialog is dismissed.
 */
public final class CardFlagResetDismissListener implements DialogInterface.OnDismissListener {

    public final int kind;

    public final CardRegistrationFragment owner;

    public CardFlagResetDismissListener(CardRegistrationFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (this.kind) {
            case 0:
                CardRegistrationFragment activity = this.owner;
                Intrinsics.checkNotNullParameter(activity, "");
                activity.campaignDialogShown = false;
                return;
            default:
                CardRegistrationFragment activity2 = this.owner;
                Intrinsics.checkNotNullParameter(activity2, "");
                activity2.termsDialogShown = false;
                return;
        }
    }
}
