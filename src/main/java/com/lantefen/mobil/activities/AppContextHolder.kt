package com.lantefen.mobil.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.EditText
import app.listeners.OtpLengthWatcher
import app.push.DialogUtils
import app.support.SecurePrefs
import com.lantefen.mobil.R
import com.lantefen.mobil.core.network.RetroFitManager
import com.lantefen.mobil.core.network.bexdomain.CardsMWInfo
import com.lantefen.mobil.core.network.bexdomain.OtpMobileInfo
import com.lantefen.mobil.core.network.bexrequests.RegistrationWithCardRequest
import com.lantefen.mobil.core.network.bexresponses.RegisterWithCardResponse
import com.lantefen.mobil.databinding.ActivityOtpBinding
import org.koin.android.ext.android.inject
import payment.state.PaymentSession
import payment.state.UserStorage
import payment.state.WalletSession

/**
 * Base of the OTP screens: asks an OTP (requestOtp), shows its reference, and verifies what the
 * user types (verifyOtp, also sent by itself once the code has its full length). The values of the
 * flow come in through the shared bundle (keys OTP_*_KEY).
 */
abstract class AppContextHolder : ABase() {

    companion object Navigator {
        /** Filled by the caller before navigate; copied into the Intent. */
        @JvmField
        val sharedBundle = Bundle()

        @JvmStatic
        fun navigate(requestCode: Int, activity: Activity?, cls: Class<out AppContextHolder>) {
            val intent = Intent(activity ?: return, cls)
            intent.putExtras(sharedBundle)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    lateinit var binding: ActivityOtpBinding

    private val retrofitManagerLazy: Lazy<RetroFitManager> = inject()
    private val userStorageLazy: Lazy<UserStorage> = inject()
    private val walletSessionLazy: Lazy<WalletSession> = inject()
    val paymentSessionLazy: Lazy<PaymentSession> = inject()
    val securePrefsLazy: Lazy<SecurePrefs> = inject()

    var otpInfo: OtpMobileInfo? = null
    var attemptCount = 1

    // payment values
    var merchantName = ""
    var mid: String? = null
    var isStkMerchant = false
    var totalAmountText: String? = null
    var installmentDesc: String? = null
    var installmentCount: String? = null
    var usePoints = false
    var pointAmount: String? = null
    var useCampaign = false
    var campaignCode: String? = null
    var selectedCard: CardsMWInfo? = null

    // register-with-card values
    lateinit var registerWithCardResponse: RegisterWithCardResponse
    lateinit var registrationWithCardRequest: RegistrationWithCardRequest

    abstract fun verifyOtp()

    abstract fun requestOtp()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOtpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        intent.extras?.let {
            merchantName = it.getString("OTP_MERCHNAME_KEY") ?: ""
            mid = it.getString("OTP_MID_KEY")
            isStkMerchant = it.getBoolean("OTP_STKMERCH_KEY")
            totalAmountText = it.getString("OTP_TOTALAMOUNT_KEY")
            installmentDesc = it.getString("OTP_INSTDESC_KEY")
            installmentCount = it.getString("OTP_INSTCOUNT_KEY")
            usePoints = it.getBoolean("OTP_USEPOINT_KEY")
            pointAmount = it.getString("OTP_POINTAMOUNT_KEY")
            useCampaign = it.getBoolean("OTP_USECAMP_KEY")
            campaignCode = it.getString("OTP_CAMPCODE_KEY")
            selectedCard = it.getParcelable("OTP_SELECTEDCARD_KEY")
            it.getParcelable<RegisterWithCardResponse>("OTP_REGWITHCARDRES_KEY")?.let { r -> registerWithCardResponse = r }
            it.getParcelable<RegistrationWithCardRequest>("OTP_REGWITHCARDREQ_KEY")?.let { r -> registrationWithCardRequest = r }
        }

        binding.otpInput.addTextChangedListener(OtpLengthWatcher(this))
        binding.confirmButton.setOnClickListener { verifyOtp() }
        binding.resendButton.setOnClickListener { requestOtp() }
        requestOtp()
    }

    fun otpInput(): EditText = binding.otpInput

    fun retrofitManager(): RetroFitManager = retrofitManagerLazy.value

    fun authInfo(): UserStorage = userStorageLazy.value

    fun sessionState(): WalletSession = walletSessionLazy.value

    /** Shows a new OTP's reference and starts the attempts again. */
    fun showOtp(info: OtpMobileInfo) {
        otpInfo = info
        attemptCount = 1
        binding.otpInput.setText("")
        binding.otpInputLayout.error = null
        binding.otpInfoText.text = getString(R.string.otp_info_text, info.refNo ?: "")
        binding.otpInput.requestFocus()
    }

    /**
     * [inline] puts the message under the OTP field and counts a failed attempt (a wrong code);
     * otherwise the message comes in a dialog.
     */
    fun showErrorMessage(message: String?, inline: Boolean) {
        if (inline) {
            attemptCount++
            binding.otpInputLayout.isErrorEnabled = true
            binding.otpInputLayout.error = message
        } else {
            DialogUtils.showErrorAlert(this, message, false)
        }
    }

    fun logDebug(message: String) {
        Log.d(javaClass.simpleName, message)
    }
}
