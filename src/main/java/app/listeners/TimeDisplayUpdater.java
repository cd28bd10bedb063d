/*
 * Runnable that writes an hour and a minute into the countdown screen's time text in HH:MM form.
 */
package app.listeners;

import com.lantefen.mobil.databinding.ActivityCountdownBinding;

import com.lantefen.mobil.activities.CountdownActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TimeDisplayUpdater implements Runnable {
    public final CountdownActivity activity;
    public final int hour;
    public final int minute;

    public TimeDisplayUpdater(CountdownActivity activity, int hour, int minute) {
        this.activity = activity;
        this.hour = hour;
        this.minute = minute;
    }

    @Override
    public final void run() {
        String sb;
        CountdownActivity countdownActivity = this.activity;
        Intrinsics.checkNotNullParameter(countdownActivity, "");
        // A null binding means the view binding is not set yet. The check throws before any text
        // is built.
        ActivityCountdownBinding binding = countdownActivity.binding;
        if (binding != null) {
            int n = this.hour;
            // Values of 9 or less get a leading zero, and larger values print as they are. For
            // example, hour 7 and minute 5 give 07:05, and 12 and 30 give 12:30. A negative value
            // also takes the padded branch, so -1 becomes 0-1.
            Object obj = (n <= 9) ? "0" + n : Integer.valueOf(n);
            int n2 = this.minute;
            Object obj2 = (n2 <= 9) ? "0" + n2 : Integer.valueOf(n2);
            sb = obj + ":" + obj2;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // setText changes a view, so run() has to execute on the UI thread, for example by being
        // posted there.
        binding.timeText.setText(sb);
    }
}
