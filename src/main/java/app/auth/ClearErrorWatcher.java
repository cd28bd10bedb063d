package app.auth;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/** Clears stale field errors as the user types and hides the toggle while the field is empty. */
public final class ClearErrorWatcher implements TextWatcher {

    public final LoginHandler screen;

    /**
     * Holds the login handler whose password layout, toggle and input are updated on every
     * keystroke.
     */
    public ClearErrorWatcher(LoginHandler screen) {
        this.screen = screen;
    }

    @Override public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i10) {}

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i10) {
        LoginHandler h = screen;
        // Disabling the error as well as nulling it drops the space the error row reserved under
        // the field.
        h.passwordLayout.setErrorEnabled(false);
        h.passwordLayout.setError(null);
        // Length is read from the input field, not the callback's sequence, so the toggle follows
        // the field's current content.
        h.passwordToggle.setVisibility(h.passwordInput.length() < 1 ? View.GONE : View.VISIBLE);
    }

    @Override public final void afterTextChanged(Editable editable) {}
}
