/*
 * Clears the username error on the owning UserNameForm's layout on every text change, so a
 * validation message disappears as soon as the user edits the field.
 */
package app.auth;

import android.text.Editable;
import android.text.TextWatcher;

public final class ErrorClearingWatcher implements TextWatcher {

    public final UserNameForm owner;

    public ErrorClearingWatcher(final UserNameForm owner) {
        this.owner = owner;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        owner.userNameLayout.setErrorEnabled(false);
        owner.userNameLayout.setError(null);
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
