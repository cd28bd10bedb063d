package app.transfer;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

/*
 * Clears one of the owner's dialog flags when the dialog is dismissed.
 */
public final class WalletFlagResetDismissListener implements DialogInterface.OnDismissListener {

    public final int kind;
    public final WalletOwner owner;

    public WalletFlagResetDismissListener(WalletOwner owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (this.kind) {
            case 0:
                WalletOwner activity = this.owner;
                Intrinsics.checkNotNullParameter(activity, "");
                activity.flagged = false;
                return;
            default:
                WalletOwner activity2 = this.owner;
                Intrinsics.checkNotNullParameter(activity2, "");
                activity2.active = false;
                return;
        }
    }
}
