package com.lantefen.mobil.activities

import android.content.Intent
import android.os.Bundle
import com.lantefen.mobil.databinding.ActivityPaymentSuccessQrBinding

/**
 * Success screen of a payment that returned a fast-track (QR) code: shows the merchant, amount,
 * installments and the code; OK hands RESULT_OK back.
 */
class APaymentSuccessQR : ABase() {

    companion object Launcher {
        /** Filled by the caller before start (keys PAYMENT_SUCCESS_QR_*). */
        @JvmField
        val launchExtras = Bundle()

        @JvmStatic
        fun start(activity: ABase, requestCode: Int) {
            val intent = Intent(activity, APaymentSuccessQR::class.java)
            intent.putExtras(launchExtras)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    private lateinit var binding: ActivityPaymentSuccessQrBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentSuccessQrBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.merchantNameText.text = intent.getStringExtra("PAYMENT_SUCCESS_QR_MERCHANT_NAME")
        binding.totalAmountText.text = intent.getStringExtra("PAYMENT_SUCCESS_QR_TOTAL_AMOUNT")
        binding.installmentDescText.text = intent.getStringExtra("PAYMENT_SUCCESS_QR_INSTALLMENT_DESC")
        binding.fastTrackCodeText.text = intent.getStringExtra("PAYMENT_SUCCESS_QR_FAST_TRACK_CODE")
        binding.okButton.setOnClickListener { onBackPressed() }
    }

    override fun onBackPressed() {
        // Back and OK both report RESULT_OK; this screen has no cancel.
        setResult(RESULT_OK)
        finish()
    }
}
