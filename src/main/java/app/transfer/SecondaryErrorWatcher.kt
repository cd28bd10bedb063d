/*
 * Clears any error shown on the address-entry fragment's title input layout on each text change
 * and turns its character counter back on.
 */
package app.transfer

import android.text.Editable
import android.text.TextWatcher

class SecondaryErrorWatcher(
    private val fragment: AddressEntryFragment
) : TextWatcher {

    override fun afterTextChanged(s: Editable) {}
    override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        s.toString()
        // fragment.binding is read on every call, so it must be set before the first text change.
        with(fragment.binding.txtinpAddrTitle) {
            isErrorEnabled = false
            error = null
            isCounterEnabled = true
        }
    }
}
