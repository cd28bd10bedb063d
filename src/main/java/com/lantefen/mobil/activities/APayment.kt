package com.lantefen.mobil.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.CardsPagerAdapter
import app.adapters.InstallmentOptionsAdapter
import app.listeners.ClickDispatcher
import app.listeners.DialogClickHandler
import app.listeners.LoyaltyCallback
import app.listeners.MerchantQrCallback
import app.listeners.PaymentCheckedListener
import app.listeners.PaymentDismissListener
import app.listeners.StkMerchantsCallback
import app.listeners2.MerchantListener
import app.network.callbacks.ResponseCallback
import app.support.SecurePrefs
import app.support.TextFormatter
import app.util.ApiCallHelper
import com.google.android.material.snackbar.Snackbar
import com.lantefen.mobil.R
import com.lantefen.mobil.core.network.RetroFitManager
import com.lantefen.mobil.core.network.bexdomain.CardsMWInfo
import com.lantefen.mobil.core.network.bexdomain.Installment
import com.lantefen.mobil.core.network.bexdomain.MerchantSTKInfo
import com.lantefen.mobil.core.network.bexrequests.InitPaymentRequest
import com.lantefen.mobil.core.network.bexrequests.ProceedLoyaltyRequest
import com.lantefen.mobil.core.network.bexrequests.ProceedPaymentRequest
import com.lantefen.mobil.core.network.bexrequests.TransactionsHistoryRequest
import com.lantefen.mobil.core.network.bexresponses.PaymentVerifyResponse
import com.lantefen.mobil.core.network.bexresponses.ProceedPaymentResponse
import com.lantefen.mobil.databinding.PaymentBinding
import org.koin.android.ext.android.inject
import payment.state.PaymentSession
import payment.state.UserStorage
import payment.state.WalletSession

/**
 * Payment screen of a merchant checkout. It asks the verify data of the payment held in the
 * WalletSession (title = payment token, reference = csrf token, walletConfig = QR or link data),
 * lets the user pick a card, installments, loyalty points or a campaign and a round-up donation,
 * then proceeds; the steps and callbacks in this package carry the payment on from there.
 */
class APayment : ABase(), MerchantListener, InstallmentOptionsAdapter.InstallmentListener {

    /** Told when a step that runs before the screen closes has ended. */
    interface Callback {
        fun onDone()
    }

    /** One step of the payment flow run on this screen. */
    interface PaymentStep {
        fun execute()
    }

    /**
     * How the screen was opened: returnResult hands RESULT_CANCELED back to the screen that opened
     * it; otherwise leaving opens the dashboard when openDashboard is set.
     */
    class Args {
        @JvmField
        var returnResult = false

        @JvmField
        var openDashboard = true

        /**
         * Keeps the two flags opposite: true gives returnResult true and openDashboard false;
         * false gives the reverse.
         */
        var refresh: Boolean
            get() = returnResult
            set(value) {
                returnResult = value
                openDashboard = !value
            }

        fun update(value: Boolean) {
            refresh = value
        }
    }

    companion object PaymentCompanion {
        @JvmField
        val launchArgs = Args()

        /**
         * refreshState and paymentFlags are the same object as launchArgs.
         */
        val refreshState: Args
            get() = launchArgs

        val paymentFlags: Args
            get() = launchArgs

        @JvmStatic
        fun setLaunchFlag(returnResult: Boolean) {
            launchArgs.refresh = returnResult
        }

        /**
         * Same effect as setLaunchFlag.
         */
        @JvmStatic
        fun setDonationMode(returnResult: Boolean) = setLaunchFlag(returnResult)

        @JvmStatic
        fun initBundle(returnResult: Boolean) = setLaunchFlag(returnResult)

        @JvmStatic
        fun start(activity: Activity?, requestCode: Int) {
            activity?.startActivityForResult(Intent(activity, APayment::class.java), requestCode)
        }

        @JvmStatic
        fun startPayment(activity: Activity?, requestCode: Int) = start(activity, requestCode)

        @JvmStatic
        fun launch(activity: Activity?, requestCode: Int) = start(activity, requestCode)

        /** Opens the payment after a login; nothing waits for its result. */
        @JvmStatic
        fun openPayment(activity: Activity) {
            // Reset so a returnResult left over from an earlier launch is not applied to an
            // opening with no waiting caller.
            launchArgs.refresh = false
            activity.startActivity(Intent(activity, APayment::class.java))
        }

        @JvmStatic
        fun runStep(payment: APayment, step: PaymentStep) {
            // Steps touch views, so they run on the UI thread even when a network callback starts
            // them.
            payment.runOnUiThread { step.execute() }
        }

        /** Refreshes the transaction history after a cancel, then tells the callback. */
        @JvmStatic
        fun cancelPayment(payment: APayment, callback: Callback) {
            // Same history request as after a transfer.
            val request = TransactionsHistoryRequest(payment.userStorage.userId, "0", "20", false, 0)
            ApiCallHelper.subscribeWithCallbacks(
                payment.retrofitManager.requestTransactionHistory(payment.userStorage.sessionToken, request),
                payment,
                TransactionHistoryCallback(payment, callback)
            )
        }

        @JvmStatic
        fun finishCancel(payment: APayment) {
            // Marked updated before the dismiss, so the history reload is not asked again.
            payment.userStorage.isTransactionsUpdated = true
            PaymentDismissListener(payment, 1).onDismiss(null)
        }
    }

    lateinit var binding: PaymentBinding

    val retrofitManager: RetroFitManager by inject()
    val userStorage: UserStorage by inject()
    val securePrefs: Lazy<SecurePrefs> = inject()
    val paymentSession: Lazy<PaymentSession> = inject()
    private val walletSessionLazy: Lazy<WalletSession> = inject()

    val args: Args
        get() = launchArgs

    var verifyResponse: PaymentVerifyResponse? = null
    var proceedResponse: ProceedPaymentResponse? = null
    var cardsViewPagerAdapter: CardsPagerAdapter? = null
    var selectedCard: CardsMWInfo? = null
    var selectedCardIndex = 0
    var merchantId: String? = null
    var totalAmountText = ""
    var paymentMessage: String? = null

    // loyalty choice
    @JvmField
    var selectedLoyaltyPosition = -1
    @JvmField
    var usePoints = false
    @JvmField
    var useCampaign = false
    @JvmField
    var pointAmount = ""
    @JvmField
    var campCode = ""

    // installments; paying with points locks the count to one
    @JvmField
    var installmentIndex = -1
    var installmentCount = 1
    @JvmField
    var installmentLocked = false
    private var installmentDialog: AlertDialog? = null

    // round-up donation
    var useStoredCard = false
    var storedCardToken: String? = null

    // consent flags sent as "Y"/"N", empty when no checkbox is shown
    @JvmField
    var kvkConsent = ""
    @JvmField
    var merchantKvkConsent = ""

    var isProcessing = false
    var isProceeding = false
    @JvmField
    var dialogShowing = false
    @JvmField
    var snackbar: Snackbar? = null

    fun walletSession(): WalletSession = walletSessionLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.checkBox.setOnCheckedChangeListener(PaymentCheckedListener(this, 0))
        binding.agreementText.setOnClickListener(ClickDispatcher(this, 2))
        binding.installmentText.setOnClickListener { showInstallments() }
        binding.loyaltyText.setOnClickListener { requestLoyalty() }
        binding.roundUpText.setOnClickListener { requestStkMerchants() }
        binding.digitalCodeKvkLink.setOnClickListener { openLink(verifyResponse?.digitalCodeKvkTermsUrl) }
        binding.digitalCodeBkmLink.setOnClickListener { openLink(verifyResponse?.digitalCodeBkmTermsUrl) }
        binding.payButton.setOnClickListener { proceed() }
        binding.cancelButton.setOnClickListener { onBackPressed() }

        val qrInfo = walletSession().walletConfig
        // Null when there is no QR or link data.
        merchantId = qrInfo?.title
        showProgress()
        if (qrInfo != null) {
            // QR or pay-by link: the merchant group must allow QR before a payment is created
            ApiCallHelper.subscribeWithCallbacks(
                retrofitManager.requestMerchantGroupQREnabled(userStorage.sessionToken, qrInfo.title),
                this, MerchantQrCallback(this)
            )
        } else {
            // Without QR data the payment already exists, so its verify data is asked at once.
            updatePaymentView(true)
        }
    }

    /**
     * Asks the verify data of the payment token; the reply is applied by PaymentVerifyCallback.
     * [initial] is false when the payment was created on this screen (merchant-group QR).
     */
    fun updatePaymentView(initial: Boolean) {
        // A message from creating the payment on this screen is shown only on the later,
        // non-initial call.
        if (!initial && !paymentMessage.isNullOrEmpty()) {
            binding.paymentMessageText.visibility = View.VISIBLE
            binding.paymentMessageText.text = paymentMessage
        }
        showProgress()
        val session = walletSession()
        // "MBL" is sent the same way in the loyalty and proceed requests.
        val request = InitPaymentRequest(userStorage.userId, session.title, session.reference, "MBL", null)
        ApiCallHelper.subscribeWithCallbacks(
            retrofitManager.requestInitPayment(userStorage.sessionToken, request), this,
            object : ResponseCallback<PaymentVerifyResponse> {
                override fun onSuccess(response: PaymentVerifyResponse) {
                    runStep(this@APayment, PaymentVerifyCallback(this@APayment, response))
                }

                override fun onError(response: PaymentVerifyResponse?, code: String?, message: String?) {
                    hideProgress()
                    // An error reply may carry a new csrf token. It replaces the reference so the
                    // next request sends it.
                    if (response != null && !response.csrfToken.isNullOrEmpty()) {
                        session.reference = response.csrfToken!!
                    }
                    showMessage(message ?: "")
                }
            })
    }

    /** A new card drops the loyalty and installment choice made for the previous one. */
    fun selectCard(card: CardsMWInfo) {
        selectedCard = card
        // -1 means no loyalty choice.
        selectedLoyaltyPosition = -1
        usePoints = false
        useCampaign = false
        pointAmount = ""
        campCode = ""
        installmentLocked = false
        // -1 means no installment option picked; the count falls back to 1.
        installmentIndex = -1
        installmentCount = 1
        binding.loyaltyText.setText(R.string.point_and_campaigns)
        binding.installmentText.text = getString(R.string.installment_1_exp)
        binding.installmentDescText.text = ""
    }

    fun applyLoyaltySelection() {
        if (selectedLoyaltyPosition == -1) {
            binding.loyaltyText.setText(R.string.point_and_campaigns)
        } else {
            binding.loyaltyText.text = getString(R.string.loyalty_selected,
                getString(if (usePoints) R.string.point else R.string.installment))
        }
    }

    private fun requestLoyalty() {
        val card = selectedCard ?: return
        // The "ADD" card is the add-card entry and has no loyalty data.
        if ("ADD" == card.cardLabel) return
        showProgress()
        val session = walletSession()
        val request = ProceedLoyaltyRequest(userStorage.userId, session.title, session.reference,
            card.first6Digits, card.last4Digits, "MBL")
        ApiCallHelper.subscribeWithCallbacks(
            retrofitManager.requestProceedLoyalty(userStorage.sessionToken, request), this, LoyaltyCallback(this))
    }

    private fun requestStkMerchants() {
        showProgress()
        ApiCallHelper.subscribeWithCallbacks(
            retrofitManager.requestSTKMerchants(userStorage.sessionToken), this, StkMerchantsCallback(this))
    }

    override fun onMerchantSelected(merchantSTKInfo: MerchantSTKInfo) {
        useStoredCard = true
        // The round-up goes to the chosen STK merchant's id.
        storedCardToken = merchantSTKInfo.merchantId
        binding.roundUpText.text = merchantSTKInfo.name
    }

    private fun showInstallments() {
        // Paying with points locks the count to one, so the list is not offered.
        if (installmentLocked) {
            showMessage(getString(R.string.installment_1_exp))
            return
        }
        val installments = verifyResponse?.bankListHolder?.installmentList
        // Without options in the verify reply the tap does nothing.
        if (installments.isNullOrEmpty()) return
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = InstallmentOptionsAdapter(this, installments, false, this)
        installmentDialog = AlertDialog.Builder(this)
            .setTitle(R.string.installment)
            .setView(list)
            .show()
    }

    override fun onInstallmentSelected(installment: Installment) {
        installmentDialog?.dismiss()
        val installments = verifyResponse?.bankListHolder?.installmentList ?: return
        // The index is -1 if the item is not in the current list; proceed sends that as 0.
        installmentIndex = installments.indexOf(installment)
        installmentCount = installment.nofInst
        binding.installmentText.text =
            TextFormatter.installmentText(this, installment.nofInst, installment.expInst, false)
        binding.installmentDescText.text = installment.expInst ?: ""
    }

    private fun proceed() {
        // Set before the request to stop a second tap from paying twice.
        if (isProceeding) return
        val card = selectedCard
        // No card or the "ADD" entry: a card is added first (result 2) instead of paying.
        if (card == null || "ADD" == card.cardLabel) {
            startActivityForResult(Intent(this, AAddCard::class.java), 2)
            return
        }
        // The agreement must be ticked only when its layout is shown.
        if (binding.agreementLayout.visibility == View.VISIBLE && !binding.checkBox.isChecked) {
            snackbar = Snackbar.make(binding.root, R.string.agreement_not_checked, Snackbar.LENGTH_INDEFINITE)
            snackbar?.show()
            return
        }
        isProceeding = true
        isProcessing = true
        showProgress()
        val session = walletSession()
        val request = ProceedPaymentRequest(
            userStorage.userId, session.title, session.reference, card.first6Digits, card.last4Digits,
            installmentCount.toString(), usePoints, pointAmount, useCampaign, campCode, "", "MBL",
            session.isVerified, useStoredCard, if (installmentIndex == -1) 0 else installmentIndex,
            if (useStoredCard) storedCardToken else null, kvkConsent, merchantKvkConsent
        )
        ApiCallHelper.subscribeWithCallbacks(
            retrofitManager.requestProceedPayment(userStorage.sessionToken, request), this,
            ProceedPaymentCallback2(this)
        )
    }

    private fun openLink(url: String?) {
        // The terms links do nothing until the verify reply has a URL.
        if (url.isNullOrEmpty()) return
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun showMessage(message: String) {
        // Only one message dialog at a time; this method sets the flag but never clears it.
        if (dialogShowing) return
        dialogShowing = true
        AlertDialog.Builder(this)
            .setTitle(R.string.warning_title)
            .setMessage(message)
            .setPositiveButton(R.string.dialog_ok, null)
            .setOnDismissListener(PaymentDismissListener(this, 0))
            .show()
    }

    /** Back asks whether to cancel; yes sends payment/cancel.do through DialogClickHandler. */
    override fun onBackPressed() {
        AlertDialog.Builder(this)
            .setTitle(R.string.warning_title)
            .setMessage(R.string.payment_cancel_question)
            .setPositiveButton(R.string.dialog_yes, DialogClickHandler(this, 2))
            .setNegativeButton(R.string.dialog_no, null)
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // a card was added: ask the verify data again so the pager shows it
            2 -> if (resultCode == RESULT_OK) updatePaymentView(true)
            // A RESULT_OK from request 7 is handed on to this screen's caller.
            7 -> if (resultCode == RESULT_OK) {
                setResult(RESULT_OK)
                finish()
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
