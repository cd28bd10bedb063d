/*
 * Watches the old password field and, on each change, clears that field's error and disables its
 * error slot. It also shows the old password's eye button only while the field holds text.
 */
package app.transfer

import android.text.Editable
import android.text.TextWatcher
import android.view.View

class ErrorClearingWatcher2 internal constructor(private val fragment: ChangePasswordFragment) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {}
    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        fragment.binding.txtinpOldPassword.error = null
        fragment.binding.txtinpOldPassword.isErrorEnabled = false
        // Deleting the last character hides the button with GONE, so it also frees its layout
        // space.
        fragment.binding.appibtnEyeOld.visibility =
            if (fragment.binding.appedtOldPassword.length() > 0) View.VISIBLE else View.GONE
    }

}
