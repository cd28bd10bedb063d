/*
 * Clears the error on the address surname input layout whenever the watched text changes, so a
 * validation message goes away once the user edits.
 */
package app.transfer

import android.text.Editable
import android.text.TextWatcher

class DescriptionErrorClearWatcher(private val owner: AddressEntryFragment) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(s: Editable) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            s.toString()
            owner.binding.txtinpAddrSurname.isErrorEnabled = false
            owner.binding.txtinpAddrSurname.error = null
        }
    }
