/*
 * Dialog button handler that closes the screen the dialog belongs to. The mode 0 branch and the
 * default branch both finish the context when it is an Activity and do nothing otherwise. The mode
 * value therefore does not change the outcome.
 */
package app.push;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

public final class FinishActivityClickListener implements DialogInterface.OnClickListener {
    public final Context context;

    public final int mode;

    public FinishActivityClickListener(int i, Context context) {
        this.mode = i;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (mode) {
            default: {
                // A context that is not an Activity, such as an application context, is ignored
                // rather than cast, so no ClassCastException can occur.
                Activity activity =
                        context instanceof Activity ? (Activity) context : null;
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            }
            case 0: {
                Activity activity =
                        context instanceof Activity ? (Activity) context : null;
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            }
        }
    }
}
