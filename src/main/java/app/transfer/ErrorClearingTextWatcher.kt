/*
 * Clears the host fragment's email field error as soon as the user changes the text; the before
 * and after hooks do nothing.
 */
package app.transfer

import android.text.Editable
import android.text.TextWatcher

class ErrorClearingTextWatcher(private val host: RegisterFirstFragment) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        host.binding.run {
            txtinpEmail.isErrorEnabled = false
            txtinpEmail.error = null
        }
    }

    override fun afterTextChanged(editable: Editable) {

    }


}
