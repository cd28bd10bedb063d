/*
 * On each change to the reset form's password text, removes any password error and shows the eye
 * button only while the field holds at least one character.
 */
package app.auth;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/** Toggles the field error + clear button as the confirm-field text changes. */
public final class ErrorVisibilityWatcher implements TextWatcher {

    public final ResetPasswordCodeForm screen;

    public ErrorVisibilityWatcher(ResetPasswordCodeForm screen) {
        this.screen = screen;
    }

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		ResetPasswordCodeForm fragment = this.screen;
		fragment.passwordLayout.setErrorEnabled(false);
		fragment.passwordLayout.setError(null);
		int textLength = fragment.passwordInput.length();
		// The length is read from passwordInput, not the callback's sequence; an empty field gives
		// 0, so the button becomes GONE.
		fragment.eyeButton.setVisibility(textLength < 1 ? View.GONE : View.VISIBLE);
	}

	@Override
	public final void afterTextChanged(Editable s) {

	}
}
