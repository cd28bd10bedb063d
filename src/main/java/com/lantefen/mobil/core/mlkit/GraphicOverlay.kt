/*
 * A custom view that draws a set of Graphic objects on each onDraw pass. The set and the source
 * image size share one lock, so other threads can change them while the UI thread draws. clear and
 * setImageSize update that state under the lock and then call postInvalidate, which may be called
 * off the UI thread and schedules a redraw.
 */
package com.lantefen.mobil.core.mlkit

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

class GraphicOverlay(
    context: Context,
    attrs: AttributeSet
) : View(context, attrs) {

    // =================================================================================================

    abstract class Graphic {

        abstract fun draw()
    }

    // =================================================================================================

    private val lock = Any()
    private var imageWidth = 0
    private var imageHeight = 0
    private val graphics = HashSet<Graphic>()

    //
    // clear => Clears the graphics
    //
    fun clear() {
        synchronized(lock) {
            graphics.clear()
        }
        postInvalidate()
    }

    //
    // setImageSize => Sets the image size
    //
    fun setImageSize(width: Int, height: Int) {
        synchronized(lock) {
            imageWidth = width
            imageHeight = height
        }
        postInvalidate()
    }

    //
    // onDraw => Used in Drawing and Update of Canvas
    //
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        synchronized(lock) {
            // Ratios are worked out only once both sizes are non-zero; before setImageSize runs,
            // both are 0 and the float division would give infinity or NaN.
            if ((imageWidth != 0) && (imageHeight != 0)) {
                // The ratio of view pixels to image pixels, e.g. a 1080-pixel-wide canvas over a
                // 480-pixel image gives 2.25.
                val xOffset = canvas.width / imageWidth.toFloat()
                val yOffset = canvas.height / imageHeight.toFloat()
            }
            // Graphics are drawn while the lock is still held, so clear cannot empty the set
            // mid-loop; HashSet gives no fixed drawing order.
            for (graphic in graphics) {
                graphic.draw()
            }
        }
    }
}
