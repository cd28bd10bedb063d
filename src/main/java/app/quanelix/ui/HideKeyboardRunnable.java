/*
 * Hides the soft keyboard for the window holding the given view; being a Runnable, it can be
 * posted to run later.
 */
package app.quanelix.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hide soft keyboard.
 */
public final class HideKeyboardRunnable implements Runnable {
    public final View view;

    public HideKeyboardRunnable(View v) {
        this.view = v;
    }

    @Override
    public void run() {
        final View v = this.view;
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 hides the keyboard whether it was shown explicitly or implicitly.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
