/*
 * Keeps ASupport's 60-limit message counter current and dismisses its snackbar as soon as the user
 * edits after it was shown.
 */
package app.listeners

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatTextView
import com.lantefen.mobil.R
import com.lantefen.mobil.activities.ASupport

class SupportMessage60Watcher(private val support: ASupport) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The flag makes the dismiss run once per showing. The counter text is formatted from
        // support_message_60 with the current length, which is passed as null when s is null.
        if (support.snackBarShown60) {
            support.snackBar.dismiss()
            support.snackBarShown60 = false
        }
        (support.binding.message60Text as AppCompatTextView).text =
            support.getString(R.string.support_message_60, s?.length)
    }
    override fun afterTextChanged(s: Editable?) {}
}
