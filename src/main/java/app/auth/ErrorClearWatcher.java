/*
 * Watches an InstallmentView text field. On every change, including deletions and pastes, it
 * disables and empties the error on the CVC layout, so a stale error disappears once the user
 * edits.
 */
package app.auth;

import android.text.Editable;
import android.text.TextWatcher;

/** Clear CVC error while typing. */
public final class ErrorClearWatcher implements TextWatcher {
    public final InstallmentView holder;
    public ErrorClearWatcher(InstallmentView holder) { this.holder = holder; }
    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Turning error display off also removes the space the layout keeps for the error line.
        holder.cvcLayout.setErrorEnabled(false);
        holder.cvcLayout.setError(null);
    }
    @Override public void afterTextChanged(Editable s) {}
}
