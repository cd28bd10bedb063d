/*
 * Hides and clears the error on the security code input layout of RegisterSecondFragment whenever
 * the watched text changes, so a previous validation message goes away as the user types.
 */
package app.transfer

import android.text.Editable
import android.text.TextWatcher

class ErrorResetWatcher2(val owner: RegisterSecondFragment) : TextWatcher {
    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        val char = sequence.toString()
        owner.binding.txtinpCvv.isErrorEnabled = false
        owner.binding.txtinpCvv.error = null
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable) {
    }
}
