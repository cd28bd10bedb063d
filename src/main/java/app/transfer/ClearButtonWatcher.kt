/*
 * Text watcher for the change-email screen's old-password field: every edit clears that field's
 * error and toggles the eye button's visibility.
 */
package app.transfer

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton

import com.google.android.material.textfield.TextInputLayout

class ClearButtonWatcher(val owner: ChangeEmailFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

    /**
     * Visibility comes from the field's current length rather than from s. An empty field hides
     * the button with GONE, and any character shows it.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        (owner.binding.txtinpOldPassword as TextInputLayout).error = null
        (owner.binding.txtinpOldPassword as TextInputLayout).isErrorEnabled = false
        (owner.binding.appibtnEye as AppCompatImageButton).visibility = if ((owner.binding.appedtOldPassword as AppCompatEditText).length() < 1) View.GONE else View.VISIBLE
    }

    override fun afterTextChanged(s: Editable?) { }
}
