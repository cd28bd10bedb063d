package com.lantefen.mobil.activities

import android.app.AlertDialog
import android.content.Intent
import android.hardware.Camera
import android.os.Bundle
import android.util.Log
import android.view.SurfaceHolder
import app.network.callbacks.ResponseCallback
import app.push.DeviceInfoFactory
import app.support.SecurePrefs
import app.util.ApiCallHelper
import com.google.zxing.BinaryBitmap
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.lantefen.mobil.R
import com.lantefen.mobil.core.network.RetroFitManager
import com.lantefen.mobil.core.network.bexrequests.FlowLoginByTokenRequest
import com.lantefen.mobil.core.network.bexrequests.TokenByEMVQrIdRequest
import com.lantefen.mobil.core.network.bexresponses.TokenByEMVQrIdResponse
import com.lantefen.mobil.databinding.ActivityQrBinding
import org.koin.android.ext.android.inject
import payment.state.UserStorage

/**
 * QR scanner screen, started for result 6 by the QR payment page. The back camera's preview frames
 * are decoded until one holds a QR code; its text goes to onQrRead once. A payment QR goes on to
 * emvqr/getTokenByQrId.do and the embedded SDK (QrTokenCallback); a money-transfer QR comes back
 * as result 17 with extra qrId.
 */
class AQR : ABase(), SurfaceHolder.Callback {

    lateinit var binding: ActivityQrBinding
    /** The back camera while its preview runs. */
    var camera: Camera? = null
        private set
    private val retrofitManager: RetroFitManager by inject()
    private val userStorage: UserStorage by inject()
    private val securePrefs: SecurePrefs by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQrBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.qrPreview.holder.addCallback(this)
    }

    override fun onPause() {
        // The camera is released on every pause, so it is not held while the screen is in the
        // background.
        stopCamera()
        super.onPause()
    }

    /** Opens the back camera on the preview surface and decodes each preview frame until one holds a QR code. */
    override fun surfaceCreated(holder: SurfaceHolder) {
        // surfaceCreated can run again when the surface is recreated; this keeps a single camera
        // open, since a second Camera.open fails while the first is still held.
        if (camera != null) return
        try {
            val cam = Camera.open()
            cam.setPreviewDisplay(holder)
            // The size is read once, before any frame. An NV21 frame starts with width × height
            // luminance bytes, e.g. 307200 for 640×480, and only that plane is decoded.
            val size = cam.parameters.previewSize
            // The callback runs once per preview frame. stopCamera clears it before onQrRead, so
            // the text of the first decoded frame is the only one handled.
            cam.setPreviewCallback { data, _ ->
                decode(data, size.width, size.height)?.let { stopCamera(); onQrRead(it) }
            }
            cam.startPreview()
            camera = cam
        } catch (e: Exception) {
            Log.e("AQR", "Could not start the camera.", e)
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) = stopCamera()

    private fun stopCamera() {
        camera?.let {
            // The callback is removed first, so no frame is decoded for a camera that is being
            // released.
            it.setPreviewCallback(null)
            it.stopPreview()
            it.release()
        }
        // This is reset even when already null, so the calls from onPause and surfaceDestroyed can
        // both run.
        camera = null
    }

    /** The text of the QR code in an NV21 preview frame (read from its luminance plane), or null. */
    // zxing core, not ML Kit: ML Kit's barcode model is native and cannot run on the JVM.
    private fun decode(data: ByteArray, width: Int, height: Int): String? = try {
        val source = PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false)
        QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    } catch (e: ReaderException) {
        null
    }

    /**
     * The text of a read QR code: a money-transfer QR ("RM|" + qrId, as ReceiveMoneyQrFragment draws
     * it) goes back as result 17; a payment QR's id is exchanged for the payment's ticket, the user
     * takes the ticket over (flowLoginForQr) and QrTokenCallback starts the SDK on it.
     */
    fun onQrRead(text: String) {
        // substring(3) drops the three-character prefix, so "RM|abc" hands back qrId "abc".
        if (text.startsWith("RM|")) {
            setResult(17, Intent().putExtra("qrId", text.substring(3)))
            finish()
            return
        }
        // The progress is hidden in either callback. The flow login that follows shows none of its
        // own here.
        showProgress()
        ApiCallHelper.subscribeWithCallbacks(
            retrofitManager.requestTokenByEMVQrId(userStorage.sessionToken, TokenByEMVQrIdRequest(text, userStorage.userId)), this,
            object : ResponseCallback<TokenByEMVQrIdResponse> {
                override fun onSuccess(tokenResponse: TokenByEMVQrIdResponse) {
                    hideProgress()
                    val request = FlowLoginByTokenRequest(userStorage.userId,
                        DeviceInfoFactory.buildDeviceInfo(this@AQR, securePrefs), tokenResponse.path, tokenResponse.ticket)
                    retrofitManager.requestFlowLoginByToken(userStorage.sessionToken, request)
                        .enqueue(QrTokenCallback(this@AQR, tokenResponse))
                }

                // Every error, a null response included, ends in the same dialog; code and message
                // are not shown.
                override fun onError(tokenResponse: TokenByEMVQrIdResponse?, code: String?, message: String?) {
                    onQrFailure()
                }
            })
    }

    /** The QR token could not be had: tells the user and closes the scanner. */
    fun onQrFailure() {
        // The progress is hidden here too, so this can be called while it is still shown.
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
