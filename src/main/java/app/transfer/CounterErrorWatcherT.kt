/*
 * Resets the txtinpAddrTckn layout on AddressEntryFragment after any edit. Its error is hidden and
 * cleared and its character counter is turned back on, so an old validation message disappears as
 * soon as the user types.
 */
package app.transfer

import android.text.Editable
import android.text.TextWatcher

class CounterErrorWatcherT(val owner: AddressEntryFragment) : TextWatcher {
    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        val char = sequence.toString()
        owner.binding.txtinpAddrTckn.isErrorEnabled = false
        owner.binding.txtinpAddrTckn.error = null
        owner.binding.txtinpAddrTckn.isCounterEnabled = true
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable) {
    }
}
