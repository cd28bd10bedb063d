/*
 * Routes a view click to one of five actions chosen by the type given at construction, casting the
 * stored target to the class that action needs. A type that doesn't match the target's class fails
 * with ClassCastException on click. Types 0 and 1 select the same show-all bank entry on two map
 * screens. Type 2 and the default branch both handle the focused view and tick a consent checkbox,
 * and type 3 moves focus to a message field.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.lantefen.mobil.R;
import com.lantefen.mobil.activities.AMap;
import com.lantefen.mobil.activities.AMapHMS;
import com.lantefen.mobil.activities.APayment;
import com.lantefen.mobil.activities.ASupport;
import com.lantefen.mobil.core.network.bexdomain.BankIcon;

import app.dispatch.DispatchRunnable;
import app.transfer.RegisterSecondFragment;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the switch branch; any value other than 0 to 3 takes the default fragment branch,
     * which needs a RegisterSecondFragment target.
     */
    public final int type;
    public final Object target;

    public ClickDispatcher(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.type) {
            case 0: {
                AMap map = (AMap) obj;
                // "-99" is the "show all" bank entry
                map.onBankIconSelected(new BankIcon("-99", map.getString(R.string.show_all), null, null));
                return;
            }
            case 1: {
                AMapHMS map = (AMapHMS) obj;
                map.onBankIconSelected(new BankIcon("-99", map.getString(R.string.show_all), null, null));
                return;
            }
            case 2: {
                APayment payment = (APayment) obj;
                View currentFocus = payment.getCurrentFocus();
                if (currentFocus != null) {
                    // The runnable is posted to the focused view's message queue, so it runs after
                    // this click returns and after the checkbox below is ticked.
                    currentFocus.post(new DispatchRunnable(currentFocus, 7));
                }
                payment.binding.checkBox.setChecked(true);
                return;
            }
            case 3: {
                ASupport support = (ASupport) obj;
                ((AppCompatEditText) support.binding.messageInput).requestFocus();
                return;
            }
            default: {
                RegisterSecondFragment fragment = (RegisterSecondFragment) obj;
                // getActivity() returns null once the fragment is detached; then no focused view
                // is looked up and only the checkbox is ticked.
                Activity activity = fragment.getActivity();
                View currentFocus;
                if (activity != null) {
                    currentFocus = activity.getCurrentFocus();
                } else {
                    currentFocus = null;
                }
                if (currentFocus != null) {
                    currentFocus.post(new DispatchRunnable(currentFocus, 7));
                }
                fragment.binding.checkboxPersonalData.setChecked(true);
                return;
            }
        }
    }
}
