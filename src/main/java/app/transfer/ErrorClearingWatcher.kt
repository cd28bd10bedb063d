/*
 * Text watcher for the new-email input: each edit removes the shown error and turns the character
 * counter back on.
 */
package app.transfer

import android.text.Editable
import android.text.TextWatcher

import com.google.android.material.textfield.TextInputLayout

class ErrorClearingWatcher(val owner: ChangeEmailFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

    /**
     * Error mode is switched off after its text is cleared. The counter is enabled again on every
     * change, whatever the new text is.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        (owner.binding.txtinpNewEmail as TextInputLayout).error = null
        (owner.binding.txtinpNewEmail as TextInputLayout).isErrorEnabled = false
        (owner.binding.txtinpNewEmail as TextInputLayout).isCounterEnabled = true
    }

    override fun afterTextChanged(s: Editable?) { }
}
