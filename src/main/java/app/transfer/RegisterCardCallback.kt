/*
 * Handles the server's answer to the first registration step. On success it builds a
 * RegistrationWithCardRequest from the constructor values and the password currently in the
 * fragment's field, then hands that request to a new RegisterSecondFragment as a parcelable
 * argument. On error it shows the server message in an alert. Both paths clear the fragment's back
 * stack first.
 */
package app.transfer

import android.os.Bundle
import com.lantefen.mobil.core.network.bexrequests.CardAddRequest
import com.lantefen.mobil.core.network.bexrequests.RegistrationWithCardRequest
import com.lantefen.mobil.core.network.bexresponses.BaseResponse
import app.network.callbacks.ResponseCallback
import app.push.AppAnalytics
import app.push.DialogUtils
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class RegisterCardCallback(
    private val fragment: RegisterFirstFragment,
    private val email: String,
    private val tckn: String,
    private val msisdn: String,
    private val tcCitizen: Boolean
) : ResponseCallback<BaseResponse> {
    override fun onSuccess(response: BaseResponse?) {
        fragment.clearBackStack()
        // The password is read when the response arrives, not when the request was sent.
        var password: String? = fragment.binding.appedtPass.text?.toString()
        // The password is URL-encoded as UTF-8; if the encoding is reported unsupported, the raw
        // text is kept.
        try {
            password = URLEncoder.encode(password, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
        }
        val request = RegistrationWithCardRequest().apply {
            addCardRequest = CardAddRequest().apply {
                tckn = this@RegisterCardCallback.tckn
            }
            this.email = this@RegisterCardCallback.email
            this.msisdn = this@RegisterCardCallback.msisdn
            this.password = password
            flow = "STD"
            // retryCount 1 or 2 selects "MPR"; any other value, including 0 or 3, selects "MBL".
            channel = if (fragment.registrationService.retryCount == 1 ||
                fragment.registrationService.retryCount == 2) {
                "MPR"
            } else {
                "MBL"
            }
            welcomeMessage = "BKMEXPRESS"
            // addCardRequest was assigned earlier in this same apply block, so the non-null
            // assertion holds here.
            addCardRequest!!.tcCitizen = tcCitizen
        }
        AppAnalytics.logNamedEvent("RegisterContinueSuccess")
        val next = RegisterSecondFragment()
        val bundle = Bundle()
        // RegisterSecondFragment receives the built request under "REQUEST_KEY" instead of
        // re-reading the form.
        bundle.putParcelable("REQUEST_KEY", request)
        next.arguments = bundle
        fragment.navigateTo(next, false, false)
    }

    override fun onError(response: BaseResponse?, code: String?, message: String?) {
        fragment.clearBackStack()
        // The alert shows the server's message as given, which may be null.
        DialogUtils.showErrorAlert(fragment.context, message, false)
    }

}
