package com.lantefen.mobil.activities

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.EditText
import app.listeners.SummaryTextWatcher
import app.listeners.TransactionHistoryCallback2
import app.listeners.TransferDismissListener
import app.network.callbacks.ResponseCallback
import app.push.AppAnalytics
import app.push.DialogUtils
import app.util.ApiCallHelper
import com.lantefen.mobil.R
import com.lantefen.mobil.core.network.RetroFitManager
import com.lantefen.mobil.core.network.bexrequests.OtpVerifyRequest
import com.lantefen.mobil.core.network.bexrequests.TransactionsHistoryRequest
import com.lantefen.mobil.core.network.bexrequests.TransferFinalizeRequest
import com.lantefen.mobil.core.network.bexresponses.TransferFinalizeResponse
import com.lantefen.mobil.core.network.bexresponses.TransferLogResponse
import com.lantefen.mobil.core.network.models.enums.OtpActionCodes
import com.lantefen.mobil.databinding.ActivityOtpTransferBinding
import org.koin.android.ext.android.inject
import payment.state.HomeState
import payment.state.UserStorage

/**
 * OTP step of a money transfer, started by the summary screen for request 10: the code is checked
 * (otp/verify.do), the transfer finalized (transfer/finalizeTransfer.do), the history reloaded,
 * and the screen ends with RESULT_OK; a refused transfer ends with RESULT_CANCELED.
 */
class AOTPTransfer : ABase() {

    /**
     * Bound in onCreate; the other accessors must not run before it.
     */
    private lateinit var binding: ActivityOtpTransferBinding
    private val session: UserStorage by inject()
    private val transferState: HomeState by inject()
    private val retroFitManager: RetroFitManager by inject()
    /**
     * Counts verify tries on this screen. It is raised before each request, so the first try sends
     * "1"; it is never reset.
     */
    private var attemptCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOtpTransferBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.incToolbar.tlbrGreen.setTitle(R.string.otp_title)
        setSupportActionBar(binding.incToolbar.tlbrGreen)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.otpInfoText.text = getString(R.string.otp_transfer_info)
        binding.otpConfirmBtn.setOnClickListener { verifyOtp() }
    }

    /**
     * Returns the OTP input field.
     */
    fun getAmountField(): EditText = binding.otpInput

    fun rootView(): View = binding.root

    fun userStorage(): UserStorage = session

    private fun verifyOtp() {
        val otp = binding.otpInput.text.toString()
        // An empty code is refused here and does not count as an attempt.
        if (otp.isEmpty()) {
            binding.otpInputLayout.error = getString(R.string.otp_empty_error)
            return
        }
        attemptCount++
        val utrn = transferState.userStorage.transferProceedResponse?.utrn ?: ""
        // Progress stays shown through finalize and the history reload; only the error paths hide
        // it here.
        showProgress()
        ApiCallHelper.subscribeWithCallbacks(
            retroFitManager.requestVerifyTransfer(session.sessionToken,
                OtpVerifyRequest(session.userId, otp, utrn, attemptCount.toString(), OtpActionCodes.DO_TRANSFER.value)),
            this, object : ResponseCallback<TransferLogResponse> {
                override fun onSuccess(response: TransferLogResponse) {
                    finalizeTransfer(utrn)
                }

                override fun onError(response: TransferLogResponse?, code: String?, message: String?) {
                    hideProgress()
                    // A null error code reaches SummaryTextWatcher as an empty string.
                    DialogUtils.showAlertWithDismiss(this@AOTPTransfer, getString(R.string.error_title), message,
                        SummaryTextWatcher(code ?: "", this@AOTPTransfer))
                }
            })
    }

    private fun finalizeTransfer(utrn: String) {
        // Throws unless the summary step stored the proceed request before this screen opened.
        val proceed = transferState.userStorage.transferProceedRequest!!
        // Finalize repeats every field of the proceed request, with the utrn from the verified
        // step.
        val request = TransferFinalizeRequest(
            utrn = utrn,
            userId = session.userId,
            receiverCardNumber = proceed.receiverCardNumber,
            receiverMsisdn = proceed.receiverMsisdn,
            senderFirst6 = proceed.senderFirst6,
            senderLast4 = proceed.senderLast4,
            senderTckn = proceed.senderTckn,
            senderChannelType = proceed.senderChannelType,
            explanation = proceed.explanation,
            paymentType = proceed.paymentType,
            amount = proceed.amount,
            transferTypes = proceed.transferTypes,
            mobileChannel = proceed.mobileChannel,
            mobileDevice = proceed.mobileDevice,
            receiverTckno = proceed.receiverTckno,
            addToGuide = proceed.addToGuide,
            guideAlias = proceed.guideAlias,
            guideId = proceed.guideId,
            repeatedTrxId = proceed.repeatedTrxId,
            transferRequestId = proceed.transferRequestId
        )
        ApiCallHelper.subscribeWithCallbacks(retroFitManager.requestFinalizeTransfer(session.sessionToken, request),
            this, object : ResponseCallback<TransferFinalizeResponse> {
                override fun onSuccess(response: TransferFinalizeResponse) {
                    // Logged on both outcomes, with the success flag.
                    AppAnalytics.logMoneyTransfer(0, true)
                    ApiCallHelper.subscribeWithCallbacks(
                        retroFitManager.requestTransactionHistory(session.sessionToken,
                            TransactionsHistoryRequest(session.userId, "0", "20", false, 0)),
                        this@AOTPTransfer, TransactionHistoryCallback2(this@AOTPTransfer))
                }

                override fun onError(response: TransferFinalizeResponse?, code: String?, message: String?) {
                    AppAnalytics.logMoneyTransfer(0, false)
                    hideProgress()
                    // Its dismiss ends the screen with RESULT_CANCELED.
                    DialogUtils.showAlertWithDismiss(this@AOTPTransfer, getString(R.string.error_title), message,
                        TransferDismissListener(this@AOTPTransfer, 0))
                }
            })
    }

    override fun onBackPressed() {
        // Back always cancels, even while a request is running.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }
}
