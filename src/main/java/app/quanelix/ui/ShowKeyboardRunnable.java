/*
 * Focuses the given edit text and then asks for the soft keyboard; as a Runnable it can be posted
 * to run later, once the view can take focus.
 */
package app.quanelix.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Deferred Keyboard Show Runnable.
 */
public final class ShowKeyboardRunnable implements Runnable {

    public final View view;

    public ShowKeyboardRunnable(AppCompatEditText view) {
        this.view = view;
    }

    @Override
    public void run() {
        final View v = this.view;
        // If focus is refused, for example because the view is not focusable, no keyboard is
        // requested.
        if (v.requestFocus()) {
            InputMethodManager im = (InputMethodManager) v.getContext()
                    .getSystemService(
                            Context.INPUT_METHOD_SERVICE);
            im.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
