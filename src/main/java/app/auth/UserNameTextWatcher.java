/*
 * Text watcher for RegisterForm's username field that drops any shown error as soon as the text
 * changes; the before and after callbacks do nothing.
 */
package app.auth;

import android.text.Editable;
import android.text.TextWatcher;

public final class UserNameTextWatcher implements TextWatcher {
    public final RegisterForm form;

    public UserNameTextWatcher(RegisterForm form) {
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
        // Both calls are made so that the message and the error state are cleared together.
        form.userNameLayout.setErrorEnabled(false);
        form.userNameLayout.setError(null);
    }
}
