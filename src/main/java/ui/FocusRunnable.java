package ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Posted to a field: gives it the focus and opens the soft keyboard for it (the counterpart of
 * DispatchRunnable mode 7, which closes the keyboard). The mode is 1 at every caller.
 */
public final class FocusRunnable implements Runnable {
    public final View view;
    public final int mode;

    public FocusRunnable(View view, int mode) {
        this.view = view;
        this.mode = mode;
    }

    @Override
    public void run() {
        // Focus comes first, since the keyboard is shown for the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without the input service, the view only gets focus.
        if (imm != null) {
            // SHOW_IMPLICIT lets the system decline to show the keyboard.
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
