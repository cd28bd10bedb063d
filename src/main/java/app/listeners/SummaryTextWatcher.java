package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Editable;
import android.view.View;

import com.lantefen.mobil.activities.AOTPTransfer;
import app.dispatch.DispatchRunnable;
import ui.FocusRunnable;
import kotlin.jvm.internal.Intrinsics;

/*
 * Dismiss listener for AOTPTransfer: cancels and finishes the activity when an error id is set,
 * then clears the amount field and posts a FocusRunnable on it.
 */
public final class SummaryTextWatcher implements DialogInterface.OnDismissListener {

    public final String errorId;

    public final AOTPTransfer transfer;

    public SummaryTextWatcher(String errorId, AOTPTransfer transfer) {
        this.errorId = errorId;
        this.transfer = transfer;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        String str = this.errorId;
        Intrinsics.checkNotNullParameter(str, "$errorId");
        AOTPTransfer activity = this.transfer;
        Intrinsics.checkNotNullParameter(activity, "");
        if (!Intrinsics.areEqual(str, "")) {
            View view = activity.getAmountField();
            view.post(new DispatchRunnable(view, 7));
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
        }
        Editable text = activity.getAmountField().getText();
        Intrinsics.checkNotNull(text);
        text.clear();
        View view = activity.getAmountField();
        view.post(new FocusRunnable(view, 1));
    }
}
