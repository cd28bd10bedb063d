/*
 * Clears the error on txtinpAddrVergidaire whenever its text changes, so a shown error disappears
 * as soon as the user edits. The other TextWatcher callbacks do nothing.
 */
package app.transfer

import android.text.Editable
import android.text.TextWatcher

internal class TaxOfficeWatcher(private val owner: AddressEntryFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable) {}
    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
    override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
        charSequence.toString()
        owner.binding.txtinpAddrVergidaire.isErrorEnabled = false
        owner.binding.txtinpAddrVergidaire.error = null
    }
}
