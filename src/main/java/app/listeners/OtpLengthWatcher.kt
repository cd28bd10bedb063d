/*
 * Watches the OTP input. Each text change clears the input layout's error, and once the typed
 * length equals the expected OTP length, verification starts automatically.
 */
package app.listeners

import android.text.Editable
import android.text.TextWatcher
import com.lantefen.mobil.activities.AppContextHolder as AOtpActivity
import com.lantefen.mobil.views.BEXTextInputLayout

class OtpLengthWatcher(private val aOtpActivity: AOtpActivity) : TextWatcher {
    override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
        (aOtpActivity.binding.otpInputLayout as BEXTextInputLayout).isErrorEnabled = false
        (aOtpActivity.binding.otpInputLayout as BEXTextInputLayout).error = null
        val otpInfo = aOtpActivity.otpInfo
        if (otpInfo != null) {
            // The !! throws NullPointerException if the input's text is null.
            val length = aOtpActivity.otpInput().text!!.length
            val otpLenght = otpInfo.otpLenght
            // This fires on exact equality: with otpLenght 6, the sixth digit calls verifyOtp, and
            // deleting then retyping a digit calls it again. No check runs while otpInfo or
            // otpLenght is null.
            if (otpLenght != null && length == otpLenght) {
                aOtpActivity.verifyOtp()
            }
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

    override fun afterTextChanged(editable: Editable?) {}
}
