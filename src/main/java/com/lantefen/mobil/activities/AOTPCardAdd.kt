package com.lantefen.mobil.activities

import app.listeners.AccountInfoCallback
import app.listeners.CardAddResultCallback
import app.listeners.CardsAddCallback
import app.network.callbacks.ResponseCallback
import app.util.subscribeWithCallbacks
import com.lantefen.mobil.core.network.bexrequests.CardAddRequest
import com.lantefen.mobil.core.network.bexrequests.OtpVerifyRequest
import com.lantefen.mobil.core.network.bexresponses.BaseResponse
import com.lantefen.mobil.core.network.bexresponses.CardAddResponse
import com.lantefen.mobil.core.network.models.enums.OtpActionCodes
import org.koin.android.ext.android.inject
import payment.state.HomeState
import payment.state.UserStorage

/**
 * OTP step of adding a card: the first OTP comes with the add reply; a resend sends the add again.
 * A verified OTP reloads the account, the cards and the transfer cards, then hands RESULT_OK back.
 */
class AOTPCardAdd : AppContextHolder() {

    companion object {
        /** The wallet's card list was loaded; the transfer cards follow. */
        @JvmStatic
        fun onCardsLoaded(activity: AOTPCardAdd) {
            // Static so the card-list callback can carry the chain on with this screen's session
            // token and user id.
            val storage = activity.getUserStorage()
            activity.retrofitManager().requestTransferCards(storage.sessionToken, storage.userId)
                .subscribeWithCallbacks(activity, CardAddResultCallback(activity))
        }
    }

    private val homeStateLazy: Lazy<HomeState> = inject()
    /**
     * Set once the OTP from the add reply has been shown, so every later requestOtp is a resend.
     */
    private var firstOtpShown = false

    fun getUserStorage(): UserStorage = authInfo()

    fun getHomeState(): HomeState = homeStateLazy.value

    override fun requestOtp() {
        val response = intent.extras?.getParcelable<CardAddResponse>("OTP_CARDADDRES_KEY")
        // The first call shows the OTP that came with the add reply, without a network round trip.
        if (!firstOtpShown && response?.otpMobileInfo != null) {
            firstOtpShown = true
            showOtp(response.otpMobileInfo!!)
            return
        }
        // A resend sends the same add request again; its reply brings a new OTP.
        val request = intent.extras?.getParcelable<CardAddRequest>("OTP_CARDADDREQ_KEY")
        showProgress()
        retrofitManager().requestCardAdd(authInfo().sessionToken, request)
            .subscribeWithCallbacks(this, object : ResponseCallback<CardAddResponse> {
                override fun onSuccess(response: CardAddResponse) {
                    hideProgress()
                    // A success reply without OTP info throws here.
                    showOtp(response.otpMobileInfo!!)
                }

                override fun onError(response: CardAddResponse?, code: String?, message: String?) {
                    hideProgress()
                    showErrorMessage(message, false)
                }
            })
    }

    override fun verifyOtp() {
        showProgress()
        // otpId is sent empty when no OTP has been shown yet.
        val request = OtpVerifyRequest(authInfo().userId, otpInput().text.toString(), otpInfo?.otpId ?: "",
            attemptCount.toString(), OtpActionCodes.ADD_CARD.value)
        retrofitManager().requestVerifyGeneralOTP(authInfo().sessionToken, request)
            .subscribeWithCallbacks(this, object : ResponseCallback<BaseResponse> {
                override fun onSuccess(response: BaseResponse) {
                    // Progress stays shown. Account, cards and transfer cards load in turn through
                    // AccountInfoCallback, proceedAfterAccount and onCardsLoaded.
                    retrofitManager().requestBasicInfo(authInfo().sessionToken, authInfo().userId)
                        .subscribeWithCallbacks(this@AOTPCardAdd, AccountInfoCallback(this@AOTPCardAdd))
                }

                override fun onError(response: BaseResponse?, code: String?, message: String?) {
                    hideProgress()
                    showErrorMessage(message, !code.isNullOrEmpty())
                }
            })
    }

    /** After the account data, the wallet's cards are reloaded. */
    fun proceedAfterAccount() {
        retrofitManager().requestCards(authInfo().sessionToken, authInfo().userId)
            .subscribeWithCallbacks(this, CardsAddCallback(this))
    }
}
