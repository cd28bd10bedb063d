/*
 * On any text change it clears the new-password input's error and shows the eye button only while
 * the new-password field is non-empty; the before and after hooks do nothing.
 */
package app.transfer

import android.text.Editable
import android.text.TextWatcher
import android.view.View

class ClearableTextWatcher(
    val fragment: ChangePasswordFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        fragment.binding.apply {
            txtinpNewPassword.error = null
            txtinpNewPassword.isErrorEnabled = false
            appibtnEye.visibility = if (appedtNewPassword.length() < 1) View.GONE else View.VISIBLE
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
