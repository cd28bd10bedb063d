package app.auth;

import android.text.Editable;
import android.text.TextWatcher;

/** Clears the TCKN field's error as the user types. */
public final class ClearErrorWatcher3 implements TextWatcher {

    public final ResetPasswordCodeForm screen;

    public ClearErrorWatcher3(ResetPasswordCodeForm screen) {
        this.screen = screen;
    }

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		ResetPasswordCodeForm fragment = this.screen;
		// Disabling the error as well as nulling it drops the space the error row reserved under
		// the TCKN field.
		fragment.tcknLayout.setErrorEnabled(false);
		fragment.tcknLayout.setError(null);
	}

	@Override
	public final void afterTextChanged(Editable s) {

	}
}
