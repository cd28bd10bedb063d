/*
 * Closes an ADialog activity from a dialog button. Case 0 dismisses the dialog first and then
 * finishes the activity, while every other case number only finishes it.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

import com.lantefen.mobil.activities.ADialog;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int caseId;
    public final ADialog dialog;

    public DialogClickListener(ADialog dialog, int caseId) {
        this.caseId = caseId;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface di, int which) {
        int caseId = this.caseId;
        // The ADialog target is held as a plain Activity, since both branches only call finish on
        // it.
        Activity activity = this.dialog;
        switch (caseId) {
            case 0:
                {
                    Bundle bundle = ADialog.bundle;
                    Intrinsics.checkNotNullParameter(activity, "");
                    di.dismiss();
                    activity.finish();
                    return;
                }
            default:
                {
                    Bundle bundle = ADialog.bundle;
                    Intrinsics.checkNotNullParameter(activity, "");
                    activity.finish();
                    return;
                }
        }
    }
}
