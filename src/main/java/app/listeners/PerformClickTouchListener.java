/*
 * Fires a view's click on finger lift and consumes that event. Every other touch action returns
 * false so the view handles it normally.
 */
package app.listeners;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.lantefen.mobil.activities.AExpressPaymentInfo;

public final class PerformClickTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        Bundle bundle = AExpressPaymentInfo.bundle;
        int action = event.getAction();
        boolean handled = true;
        // Action 1 is MotionEvent.ACTION_UP, so the click fires once per tap, on release.
        if (1 == action) {
            view.performClick();
        } else {
            handled = false;
        }
        return handled;
    }
}
