package com.lantefen.mobil.activities

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import app.dispatch.TaskRunnable
import app.ui.views.CameraViews
import com.lantefen.mobil.core.network.bexresponses.STKMerchantsResponse
import face.FaceProcessor

/**
 * Smile-to-donate screen, opened from the donation merchant list (ASTKDonate) with the merchants
 * in STKMERCHANT_RESPONSE_KEY. Its camera drawing and face detection start from
 * app.dispatch.TaskRunnable (kind 5).
 */
class ASmileDonate : ABase() {

    companion object {
        /** Filled by the caller (STKMERCHANT_RESPONSE_KEY); callers know it under two names. */
        @JvmField
        val bundle = Bundle()

        /**
         * This is the same Bundle instance as bundle, so a value written under either name is seen
         * under both.
         */
        @JvmField
        val emptyArgs: Bundle = bundle
    }

    /**
     * Stays null when the caller sent no STKMERCHANT_RESPONSE_KEY.
     */
    var merchantsResponse: STKMerchantsResponse? = null

    lateinit var binding: CameraViews

    /** The drawing shown in binding.imageView, set up by TaskRunnable kind 5 once the view is laid out. */
    lateinit var bitmap: Bitmap
    lateinit var canvas: Canvas
    lateinit var paint: Paint

    @JvmField
    var imageHeight = 0

    @JvmField
    var imageWidth = 0

    /** Height of the line drawn across the image. */
    @JvmField
    var lineY = 0

    @JvmField
    var processor: FaceProcessor? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        merchantsResponse = intent.extras?.getParcelable("STKMERCHANT_RESPONSE_KEY")
        binding = CameraViews.inflate(layoutInflater)
        setContentView(binding.root)
        // post runs the task after the view is laid out, so its size is known by then.
        binding.imageView.post(TaskRunnable(this, 5))
    }

    /** Shows the camera and hands its frames to the face processor. */
    fun startDetection() {
        // processor is null until TaskRunnable kind 5 sets it. The first onResume comes before
        // layout and starts nothing; detection starts only when this is called again after that.
        processor?.let { binding.preview.start(it) }
    }

    override fun onResume() {
        super.onResume()
        startDetection()
    }

    override fun onPause() {
        super.onPause()
        // Stopped on every pause. onResume starts it again with the same processor.
        binding.preview.stop()
    }
}
