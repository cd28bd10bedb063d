package com.lantefen.mobil.core.mlkit

import android.content.Context
import android.hardware.Camera
import android.util.AttributeSet
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout
import face.FaceProcessor
import java.io.IOException

/**
 * Shows the front camera's preview and hands each preview frame to a face processor. The camera
 * opens once both start() was called and the surface exists.
 */
class CameraSourcePreview(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs), SurfaceHolder.Callback {

    private val surfaceView = SurfaceView(context)
    private var surfaceAvailable = false
    private var processor: FaceProcessor? = null
    private var camera: Camera? = null

    init {
        surfaceView.holder.addCallback(this)
        addView(surfaceView)
    }

    fun start(processor: FaceProcessor) {
        this.processor = processor
        startIfReady()
    }

    fun stop() {
        camera?.let {
            it.setPreviewCallback(null)
            it.stopPreview()
            it.release()
        }
        camera = null
    }

    private fun startIfReady() {
        val processor = processor ?: return
        if (!surfaceAvailable || camera != null) return
        try {
            val cam = Camera.open(frontCameraId())
            camera = cam
            cam.setPreviewDisplay(surfaceView.holder)
            val size = cam.parameters.previewSize
            cam.setPreviewCallback { data, _ -> processor.process(data, size.width, size.height) }
            cam.startPreview()
        } catch (e: IOException) {
            Log.e("CameraSourcePreview", "Could not start camera source.", e)
            stop()
        } catch (e: RuntimeException) {
            Log.e("CameraSourcePreview", "Could not open the camera.", e)
            stop()
        }
    }

    private fun frontCameraId(): Int {
        val info = Camera.CameraInfo()
        for (id in 0 until Camera.getNumberOfCameras()) {
            Camera.getCameraInfo(id, info)
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) return id
        }
        return 0
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        surfaceAvailable = true
        startIfReady()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        surfaceAvailable = false
        stop()
    }
}
