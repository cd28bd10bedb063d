package app.auth;

import android.text.Editable;
import android.text.TextWatcher;

/** Clears the CVC error while the user types. */
public final class CvvTextWatcher implements TextWatcher {
    public final CardAddFormController controller;

    public CvvTextWatcher(CardAddFormController controller) { this.controller = controller; }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every change, so a validation error disappears at the first keystroke. Disabling
        // also frees the error space.
        controller.cvvLayout.setErrorEnabled(false);
        controller.cvvLayout.setError(null);
    }

    @Override public void afterTextChanged(Editable s) {}
}
