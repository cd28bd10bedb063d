/*
 * Handles the register-with-card reply for RegisterSecondFragment. Both outcomes log the sign-up
 * result and an Adjust event, then clear the back stack. Success passes the response and request
 * to the OTP screen, and failure shows the server message.
 */
package app.transfer

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.lantefen.mobil.R
import com.lantefen.mobil.activities.AOTPRegisterWithCard
import com.lantefen.mobil.activities.AppContextHolder as BaseActivity
import com.lantefen.mobil.core.network.bexresponses.BaseResponse
import com.lantefen.mobil.core.network.bexresponses.RegisterWithCardResponse
import app.network.callbacks.ResponseCallback
import app.push.AppAnalytics
import app.push.DialogUtils

internal class RegisterWithCardCallback(private val owner: RegisterSecondFragment) : ResponseCallback<BaseResponse> {
    override fun onSuccess(baseResponse: BaseResponse?) {
        // The cast only checks the type: a response of another type throws ClassCastException,
        // while null passes.
        baseResponse as RegisterWithCardResponse?
        AppAnalytics.logNamedEvent("RegisterFinalSuccess")
        AppAnalytics.logSignup(true, owner.authServiceLazy.value)
        Adjust.trackEvent(AdjustEvent(owner.getString(R.string.adjust_sign_up_successful_token)))
        owner.clearBackStack()
        // The shared bundle carries both parcelables to AOTPRegisterWithCard. registrationRequest
        // must be non-null here, or the !! throws.
        val bundle = BaseActivity.sharedBundle
        bundle.putParcelable("OTP_REGWITHCARDRES_KEY", baseResponse)
        bundle.putParcelable("OTP_REGWITHCARDREQ_KEY", owner.registrationRequest!!)
        BaseActivity.navigate(11, owner.activity, AOTPRegisterWithCard::class.java)
    }

    override fun onFailure(baseResponse: BaseResponse?, str: String?, str2: String?) {
        baseResponse as RegisterWithCardResponse?
        AppAnalytics.logSignup(false, owner.authServiceLazy.value)
        Adjust.trackEvent(AdjustEvent(owner.getString(R.string.adjust_sign_up_failed_token)))
        owner.clearBackStack()
        // str2 is the text shown in the error alert.
        DialogUtils.showErrorAlert(owner.context, str2, false)
    }
}
