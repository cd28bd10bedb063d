package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import com.lantefen.mobil.activities.AOTPTransfer;
import app.dispatch.DispatchRunnable;
import kotlin.jvm.internal.Intrinsics;

/*
 * Sets the activity result to "RESULT_CANCELED" and finishes the activity when the dialog is dismissed.
 */
public final class TransferDismissListener implements DialogInterface.OnDismissListener {

    public final int kind;
    public final AOTPTransfer transfer;

    public TransferDismissListener(AOTPTransfer transfer, int kind) {
        this.kind = kind;
        this.transfer = transfer;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        AOTPTransfer activity = this.transfer;
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "");
                View view = activity.getAmountField();
                view.post(new DispatchRunnable(view, 7));
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(activity, "");
                View view = activity.getAmountField();
                view.post(new DispatchRunnable(view, 7));
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
                return;
            }
        }
    }
}
