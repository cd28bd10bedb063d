package com.lantefen.mobil.activities

import android.app.AlertDialog
import android.os.Bundle
import com.lantefen.mobil.R
import com.lantefen.mobil.databinding.ActivityQrBinding

/**
 * QR scanner screen, started for result 6 by the QR payment page. A payment QR goes on to
 * emvqr/getTokenByQrId.do and the embedded SDK (QrTokenCallback); a money-transfer QR comes back
 * as result 17 with extra qrId.
 */
class AQR : ABase() {

    lateinit var binding: ActivityQrBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQrBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /** The QR token could not be had: tells the user and closes the scanner. */
    fun onQrFailure() {
        hideProgress()
        AlertDialog.Builder(this)
            .setTitle(R.string.error_title)
            .setMessage(R.string.qr_scan_failed)
            .setPositiveButton(R.string.payment_ok) { _, _ -> finish() }
            .setCancelable(false)
            .show()
    }

    companion object {
        /** Request code the QR payment page starts this screen with. */
        @JvmField
        var requestCode: Int = 6
    }
}
