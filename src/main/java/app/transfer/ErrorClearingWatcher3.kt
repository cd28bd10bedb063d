/*
 * Clears and disables the guide-name field's error on the owning fragment whenever its text
 * changes, so a stale validation message disappears as the user types.
 */
package app.transfer

import android.text.Editable
import android.text.TextWatcher

class ErrorClearingWatcher3(val ownerFragment: TransferSummaryFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // do nothing
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        s.toString()
        ownerFragment.binding.txtinpGuideName.setError(null)
        ownerFragment.binding.txtinpGuideName.setErrorEnabled(false)
    }

    override fun afterTextChanged(s: Editable) {
        // do nothing
    }
}
