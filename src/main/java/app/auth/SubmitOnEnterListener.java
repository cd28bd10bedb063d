package app.auth;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class SubmitOnEnterListener implements TextView.OnEditorActionListener {
    public final InstallmentView holder;
    public SubmitOnEnterListener(InstallmentView holder) { this.holder = holder; }
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Handles both a hardware Enter key, once on its key-down, and the soft keyboard's Done
        // action. The event can be null for IME actions.
        if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) || actionId == EditorInfo.IME_ACTION_DONE) {
            holder.validateAndRegister();
        }
        // False keeps the default IME behaviour, such as hiding the keyboard.
        return false;
    }
}
