/*
 * Handles touch events for two screens. Type 0 passes them to the add-card pager only while
 * swiping is enabled. Any other type posts a runnable for a transfer amount field when a finger
 * lifts, then lets the touched view handle the event.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.lantefen.mobil.activities.AAddCard;
import com.lantefen.mobil.views.AddCardViewPager;

import app.dispatch.DispatchRunnable;
import app.transfer.TransferAmountFragment;

public final class TouchDispatcher implements View.OnTouchListener {
    public final int type;
    public final Object target;

    public TouchDispatcher(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // A starting value of true means the event counts as consumed unless a handler below
        // decides otherwise.
        boolean z = true;
        Object obj = this.target;
        switch (this.type) {
            case 0: {
                AAddCard aAddCard = (AAddCard) obj;
                // When pagerSwipeEnabled is false the event is consumed without reaching the
                // pager, which blocks swiping.
                if (aAddCard.pagerSwipeEnabled) {
                    try {
                        z = ((AddCardViewPager) aAddCard.binding.viewPager).onTouchEvent(motionEvent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // An exception from the pager's touch handling is printed, and the event
                        // is then reported as not consumed.
                        z = false;
                    }
                }
                return z;
            }
            default: {
                TransferAmountFragment fragment = (TransferAmountFragment) obj;
                Integer action;
                if (motionEvent != null) {
                    action = motionEvent.getAction();
                } else {
                    action = null;
                }
                // 1 is MotionEvent.ACTION_UP
                if (action != null && action.intValue() == 1) {
                    ((AppCompatEditText) fragment.binding.transferAmountEt).post(new DispatchRunnable(fragment, 9));
                }
                // The view's own onTouchEvent still runs, so its normal touch handling is kept; a
                // null view returns true.
                return view != null ? view.onTouchEvent(motionEvent) : z;
            }
        }
    }
}
