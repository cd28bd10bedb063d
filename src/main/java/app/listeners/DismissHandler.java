/*
 * When a dialog is dismissed, this listener notifies the CountdownActivity. It then either closes
 * the activity after a short delay or returns focus to the activity's focus view. The flag fixed
 * at construction picks the path.
 */
package app.listeners;

import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;

import com.lantefen.mobil.activities.CountdownActivity;

import ui.FocusRunnable;
import kotlin.jvm.internal.Intrinsics;

public final class DismissHandler implements DialogInterface.OnDismissListener {
    public final CountdownActivity activity;
    public final boolean delayed;

    public DismissHandler(CountdownActivity activity, boolean delayed) {
        this.activity = activity;
        this.delayed = delayed;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        CountdownActivity countdownActivity = this.activity;
        Intrinsics.checkNotNullParameter(countdownActivity, "");
        // onDialogDismissed runs first on both paths, so the activity is notified even when it is
        // about to finish.
        countdownActivity.onDialogDismissed();
        if (delayed) {
            // ActivityFinisher with mode 1 just calls finish, 100 ms later. new Handler() binds to
            // the calling thread's looper, so this needs a thread that has one, such as the main
            // thread.
            new Handler().postDelayed(new ActivityFinisher(countdownActivity, 1), 100L);
        } else {
            View lView = countdownActivity.getFocusView();
            // getFocusView must return a non-null view here, because post is called on it
            // directly.
            lView.post(new FocusRunnable(lView, 1));
        }

    }
}
