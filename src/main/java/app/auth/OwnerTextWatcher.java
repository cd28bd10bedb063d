/*
 * Clears the error on the form's tcknLayout as soon as the watched text changes, so a stale
 * message goes away while typing; the before and after callbacks do nothing.
 */
package app.auth;

import android.text.Editable;
import android.text.TextWatcher;

public final class OwnerTextWatcher implements TextWatcher {
    public final RegisterForm owner;

    public OwnerTextWatcher(RegisterForm owner) {
        this.owner = owner;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int i, int i2, int i3) {
        RegisterForm registerForm = this.owner;
        registerForm.tcknLayout.setErrorEnabled(false);
        registerForm.tcknLayout.setError(null);
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
