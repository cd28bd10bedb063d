/*
 * Text watcher on RegisterForm's password field that clears the field's error as soon as the text
 * changes, and shows the eye button only while the field holds text.
 */
package app.auth;

import android.text.Editable;
import android.text.TextWatcher;

public final class PasswordTextWatcher implements TextWatcher {
    public final RegisterForm form;

    public PasswordTextWatcher(RegisterForm form) {
        this.form = form;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        RegisterForm form = this.form;
        form.passwordLayout.setErrorEnabled(false);
        form.passwordLayout.setError(null);
        // 0 is VISIBLE and 8 is GONE, so an empty field hides the eye button.
        form.eyeButton.setVisibility(form.passwordEdit.length() < 1 ? 8 : 0);
    }
}
