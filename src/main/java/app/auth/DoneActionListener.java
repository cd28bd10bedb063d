package app.auth;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/** Submits the card-add form from the keyboard's Done action on the CVC field. */
public final class DoneActionListener implements TextView.OnEditorActionListener {
    public final CardAddFormController controller;

    public DoneActionListener(CardAddFormController controller) { this.controller = controller; }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true consumes Done, so its default handling is skipped. Other actions fall
        // through to the default.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            controller.submit();
            return true;
        }
        return false;
    }
}
