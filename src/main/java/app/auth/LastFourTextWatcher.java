package app.auth;

import android.text.Editable;
import android.text.TextWatcher;

/** Clears the last-four error and moves on to the CVC once four are typed. */
public final class LastFourTextWatcher implements TextWatcher {
    public final CardAddFormController controller;

    public LastFourTextWatcher(CardAddFormController controller) { this.controller = controller; }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        controller.lastFourLayout.setErrorEnabled(false);
        controller.lastFourLayout.setError(null);
        // Any change that leaves exactly four characters moves focus to the CVC, deletions
        // included. The error clears on every change.
        if (s.length() == 4) controller.cvvField.requestFocus();
    }

    @Override public void afterTextChanged(Editable s) {}
}
