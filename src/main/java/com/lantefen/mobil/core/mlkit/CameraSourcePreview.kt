package com.lantefen.mobil.core.mlkit

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView
import android.view.ViewGroup

/**
 * Camera preview container of the smile-donate screen: holds the SurfaceView that the camera
 * source draws into and lays its children out over the whole view (the GraphicOverlay sits on top).
 */
class CameraSourcePreview(
    context: Context,
    attrs: AttributeSet
) : ViewGroup(context, attrs) {

    val surfaceView = SurfaceView(context)

    init {
        addView(surfaceView)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        for (i in 0 until childCount) {
            getChildAt(i).layout(0, 0, right - left, bottom - top)
        }
    }
}
