/*
 * Watches InstallmentView's last-four field. On every change it removes that layout's error. When
 * the field then holds exactly four characters, it moves focus to the CVC input, so typing the
 * fourth digit continues straight into the CVC.
 */
package app.auth;

import android.text.Editable;
import android.text.TextWatcher;

/** Auto-focus CVC when last4 completes. */
public final class FieldAdvanceWatcher implements TextWatcher {
    public final InstallmentView holder;
    public FieldAdvanceWatcher(InstallmentView holder) { this.holder = holder; }
    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        holder.last4Layout.setErrorEnabled(false);
        holder.last4Layout.setError(null);
        // This reads the field's current length rather than the change count, so pasting all four
        // digits at once also advances the focus.
        if (holder.last4Input.length() == 4) holder.cvcInput.requestFocus();
    }
    @Override public void afterTextChanged(Editable s) {}
}
