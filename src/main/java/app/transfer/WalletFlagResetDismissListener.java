package app.transfer;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

/*
 * Clears one of the owner's dialog flags when the dialog is dismissed.
 */
public final class WalletFlagResetDismissListener implements DialogInterface.OnDismissListener {

    public final int kind;
    public final TermsFragment owner;

    public WalletFlagResetDismissListener(TermsFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (this.kind) {
            case 0:
                TermsFragment activity = this.owner;
                Intrinsics.checkNotNullParameter(activity, "");
                activity.setPolicySent(false);
                return;
            default:
                TermsFragment activity2 = this.owner;
                Intrinsics.checkNotNullParameter(activity2, "");
                activity2.setTermsAccepted(false);
                return;
        }
    }
}
