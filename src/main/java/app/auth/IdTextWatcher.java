package app.auth;

import android.text.Editable;
import android.text.TextWatcher;

/** Clears the ID / customer-number error while the user types. */
public final class IdTextWatcher implements TextWatcher {
    public final CardAddFormController controller;

    public IdTextWatcher(CardAddFormController controller) { this.controller = controller; }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every change, so a validation error disappears at the first keystroke until the
        // next check.
        controller.idLayout.setErrorEnabled(false);
        controller.idLayout.setError(null);
    }

    @Override public void afterTextChanged(Editable s) {}
}
