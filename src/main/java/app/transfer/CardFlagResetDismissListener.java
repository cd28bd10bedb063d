package app.transfer;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

/*
 * Clears one of the owner's dialog flags when the dialog is dismissed.
 */
public final class CardFlagResetDismissListener implements DialogInterface.OnDismissListener {

    public final int kind;

    public final RegisterSecondFragment owner;

    public CardFlagResetDismissListener(RegisterSecondFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (this.kind) {
            case 0:
                RegisterSecondFragment activity = this.owner;
                Intrinsics.checkNotNullParameter(activity, "");
                activity.campaignDialogShown = false;
                return;
            default:
                RegisterSecondFragment activity2 = this.owner;
                Intrinsics.checkNotNullParameter(activity2, "");
                activity2.termsDialogShown = false;
                return;
        }
    }
}
