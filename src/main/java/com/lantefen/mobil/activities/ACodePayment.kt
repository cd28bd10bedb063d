package com.lantefen.mobil.activities

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import app.network.callbacks.ResponseCallback
import app.push.DialogUtils
import app.util.ApiCallHelper
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.lantefen.mobil.R
import com.lantefen.mobil.core.network.RetroFitManager
import com.lantefen.mobil.core.network.bexrequests.CreatePaymentCodeRequest
import com.lantefen.mobil.core.network.bexrequests.QueryPaymentCodeRequest
import com.lantefen.mobil.core.network.bexresponses.CreatePaymentCodeResponse
import com.lantefen.mobil.core.network.bexresponses.QueryPaymentCodeResponse
import com.lantefen.mobil.core.network.models.enums.CodePaymentType
import com.lantefen.mobil.databinding.ActivityCodePaymentBinding
import org.koin.android.ext.android.inject
import payment.state.UserStorage
import payment.state.WalletSession

/**
 * Payment by a code the cashier reads: shows the code (and its QR), asks its status every `wait`
 * seconds, and makes a new code when `factor` queries went by without the code being used. A used
 * code opens the payment the cashier made with it.
 */
class ACodePayment : ABase() {

    companion object {
        /** Filled by the caller (PAYMENT_CODE_RESPONSE_KEY, CODE_PAYMENT_TYPE). */
        @JvmField
        val sharedBundle = Bundle()
    }

    @JvmField
    var dialogShown = false

    private lateinit var binding: ActivityCodePaymentBinding
    private val retrofitManager: RetroFitManager by inject()
    private val userStorage: UserStorage by inject()
    private val walletSession: WalletSession by inject()
    private val handler = Handler(Looper.getMainLooper())
    private val queryTask = Runnable { reload() }

    private var codeResponse: CreatePaymentCodeResponse? = null
    private var codeType: CodePaymentType = CodePaymentType.KASA
    private var queryCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCodePaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        codeResponse = sharedBundle.getParcelable("PAYMENT_CODE_RESPONSE_KEY")
        sharedBundle.getParcelable<CodePaymentType>("CODE_PAYMENT_TYPE")?.let { codeType = it }
        binding.refreshButton.setOnClickListener { refreshPayment() }
        populateViews()
    }

    /** Shows the current code and starts asking its status. */
    fun populateViews() {
        val response = codeResponse ?: return
        binding.codeText.visibility = if (response.showCode == false) View.GONE else View.VISIBLE
        binding.codeText.text = response.code
        binding.qrImage.visibility = if (response.showQr == true && !response.qrText.isNullOrEmpty()) View.VISIBLE else View.GONE
        if (binding.qrImage.visibility == View.VISIBLE) {
            binding.qrImage.setImageBitmap(qrBitmap(response.qrText!!))
        }
        binding.statusText.text = response.codeStatus
        queryCount = 0
        scheduleQuery()
    }

    private fun qrBitmap(text: String): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 480, 480)
        val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.RGB_565)
        for (x in 0 until matrix.width) {
            for (y in 0 until matrix.height) {
                bitmap.setPixel(x, y, if (matrix.get(x, y)) Color.BLACK else Color.WHITE)
            }
        }
        return bitmap
    }

    private fun scheduleQuery() {
        handler.removeCallbacks(queryTask)
        val seconds = codeResponse?.wait?.toLongOrNull() ?: return
        handler.postDelayed(queryTask, seconds * 1000)
    }

    /** Asks the code's status; a used code ends the screen, an unused one is asked again. */
    fun reload() {
        val response = codeResponse ?: return
        val request = QueryPaymentCodeRequest(userStorage.userId, response.code, codeType.getCreatePaymentCode())
        ApiCallHelper.subscribeWithCallbacks(
            retrofitManager.requestQueryPaymentCode(userStorage.sessionToken, request), this,
            object : ResponseCallback<QueryPaymentCodeResponse> {
                override fun onSuccess(status: QueryPaymentCodeResponse) {
                    binding.statusText.text = status.codeStatus
                    if (status.codeStatus == "USED") {
                        // The cashier's payment opens as a payment-token link opens it.
                        walletSession.walletConfig = null
                        walletSession.retryCount = 2
                        walletSession.title = status.token ?: ""
                        walletSession.isVerified = true
                        APayment.openPayment(this@ACodePayment)
                        setResult(RESULT_OK)
                        finish()
                        return
                    }
                    queryCount++
                    if (queryCount >= (response.factor?.toIntOrNull() ?: Int.MAX_VALUE)) refreshPayment() else scheduleQuery()
                }

                override fun onError(status: QueryPaymentCodeResponse?, code: String?, message: String?) {
                    onErrorDismissed(message ?: "")
                }
            })
    }

    /** Makes a new code in place of the one that ran out. */
    fun refreshPayment() {
        handler.removeCallbacks(queryTask)
        showProgress()
        val request = CreatePaymentCodeRequest(userStorage.userId, codeType.getCreatePaymentCode())
        ApiCallHelper.subscribeWithCallbacks(
            retrofitManager.requestCreatePaymentCode(userStorage.sessionToken, request), this,
            object : ResponseCallback<CreatePaymentCodeResponse> {
                override fun onSuccess(created: CreatePaymentCodeResponse) {
                    hideProgress()
                    val old = codeResponse
                    // the display and polling settings belong to the menu, not to the reply
                    created.showCode = old?.showCode
                    created.showQr = old?.showQr
                    created.wait = old?.wait
                    created.factor = old?.factor
                    codeResponse = created
                    populateViews()
                }

                override fun onError(created: CreatePaymentCodeResponse?, code: String?, message: String?) {
                    hideProgress()
                    onErrorDismissed(message ?: "")
                }
            })
    }

    /** Shows an error once; its dismissal leaves the screen. */
    fun onErrorDismissed(message: String) {
        if (dialogShown) return
        dialogShown = true
        handler.removeCallbacks(queryTask)
        DialogUtils.showErrorAlert(this, message.ifEmpty { getString(R.string.code_payment_error) }, true)
    }

    override fun onDestroy() {
        handler.removeCallbacks(queryTask)
        super.onDestroy()
    }
}
