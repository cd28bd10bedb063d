/*
 * Clears the error shown on the company input layout as soon as its text changes, so a shown error
 * disappears while the user edits.
 */
package app.transfer

import android.text.Editable
import android.text.TextWatcher

internal class CompanyWatcher(private val owner: AddressEntryFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable) {}
    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
    override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
        charSequence.toString()
        owner.binding.txtinpAddrCompany.isErrorEnabled = false
        owner.binding.txtinpAddrCompany.error = null
    }
}
