/*
 * Runnable that closes a CountdownActivity when it is posted. The mode given at construction
 * decides whether the activity sets a result before it finishes. DismissHandler posts it with mode
 * 1.
 */
package app.listeners;

import android.app.Activity;

import com.lantefen.mobil.activities.CountdownActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityFinisher implements Runnable {
    public final int mode;
    public final CountdownActivity activity;

    public ActivityFinisher(CountdownActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }


    @Override
    public final void run() {

        // Modes 0 and 1 both just call finish. Any other value first sets result code 7 and
        // returns the activity's own launching Intent as the result data, so the caller's
        // onActivityResult receives both.
        switch (mode) {
            case 0:
                Activity lActivity = this.activity;
                // Kotlin's checkNotNullParameter throws NullPointerException if the activity
                // reference is null, so a null activity fails here rather than at finish.
                Intrinsics.checkNotNullParameter(lActivity, "");
                lActivity.finish();
                break;

            case 1:
                Activity lActivity1 = this.activity;
                Intrinsics.checkNotNullParameter(lActivity1, "");
                lActivity1.finish();
                break;

            default:
                Activity lActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(lActivity2, "");
                lActivity2.setResult(7,
                        lActivity2.getIntent());
                lActivity2.finish();
        }
    }
}
