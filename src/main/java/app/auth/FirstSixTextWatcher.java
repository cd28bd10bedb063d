package app.auth;

import android.text.Editable;
import android.text.TextWatcher;

/** Clears the first-six error and moves on to the last four digits once six are typed. */
public final class FirstSixTextWatcher implements TextWatcher {
    public final CardAddFormController controller;

    public FirstSixTextWatcher(CardAddFormController controller) { this.controller = controller; }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        controller.firstSixLayout.setErrorEnabled(false);
        controller.firstSixLayout.setError(null);
        // Any change that leaves exactly six characters moves focus, including a deletion from
        // seven. The error clears on every change.
        if (s.length() == 6) controller.lastFourField.requestFocus();
    }

    @Override public void afterTextChanged(Editable s) {}
}
