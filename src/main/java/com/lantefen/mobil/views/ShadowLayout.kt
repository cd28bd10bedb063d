/*
 * Draws a rounded-rectangle drop shadow as the layout's own background. The initializer reads
 * corner radius, shadow radius and x/y offsets from styled attributes. It then pads each side by
 * shadow radius plus the absolute offset, so children sit inside the shadow. Once the view has a
 * positive size and no background, onSizeChanged renders the shadow into an alpha-only bitmap and
 * installs it as the background.
 */
package com.lantefen.mobil.views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.widget.FrameLayout

import app.net.AppContextProvider

import com.lantefen.mobil.R

import kotlin.math.abs

/**
 * View with custom shadows around it.
 * ShadowSize = Radius + abs(Dx)
 */
class ShadowLayout(context: Context, attrs: AttributeSet) :
        FrameLayout(context, attrs) {

    private var cornerRadius : Float = 0f
    private var shadowRadius : Float = 0f

    // Direction of shadow on axes.
    private var shadowDx : Float = 0f
    private var shadowDy : Float = 0f

    init{
        // Indices 0, 4, 1 and 2 are positions in AppContextProvider.shadowLayoutAttrs. The array
        // is recycled in finally even if reading throws.
        val TA: TypedArray? = context.obtainStyledAttributes(attrs, AppContextProvider.shadowLayoutAttrs, 0, 0)
        TA?.apply {
            try {
                cornerRadius = this.getDimension(0, context.resources.getDimension(R.dimen.default_corner_radius))
                shadowRadius = this.getDimension(4, context.resources.getDimension(R.dimen.default_shadow_radius))
                shadowDx = this.getDimension(1, 0f)
                shadowDy = this.getDimension(2, 0f)
            }finally {
                this.recycle()
            }
        }

        /**
         * Remember :: shadow size = shadowRadius + abs(dx)
         * Decides view padding.
         */
        val sizeX = (shadowRadius + abs(shadowDx)).toInt()
        // Example: shadowRadius 8 and dx -3 give sizeX 11. toInt truncates any fraction.
        val sizeY = (shadowRadius + abs(shadowDy)).toInt()
        setPadding(sizeX, sizeY, sizeX, sizeY)

    }


    /**
     *
     * @param w : Width of the view.
     * @param h : Height of the  view.
     */
    private fun createShadowBackground(w: Int, h: Int) {

        val radius = cornerRadius
        val shadowRadius = shadowRadius
        val shadowDx = shadowDx
        val shadowDy = shadowDy

        /**
         * Create transparent background with shadow layer.
         */
        val source = Bitmap.createBitmap(w, h, Bitmap.Config.ALPHA_8)
        val canvas = Canvas(source)
        // The rectangle is first inset by shadowRadius on every side so the blur fits inside the
        // bitmap.
        val rectF = RectF(
                shadowRadius,
                shadowRadius,
                w - shadowRadius,
                h - shadowRadius
        )

        /**
         * Check directions for dy and dx.
         */
        if (shadowDy > 0) {
            // Either sign of an offset shrinks both ends by its absolute value. For example, w
            // 200, shadowRadius 8 and dx 4 give left 12 and right 188.
            rectF.top = rectF.top + shadowDy
            rectF.bottom = rectF.bottom - shadowDy
        } else if (shadowDy < 0) {
            rectF.top = rectF.top + abs(shadowDy)
            rectF.bottom = rectF.bottom - abs(shadowDy)
        }

        if (shadowDx > 0) {
            rectF.left = rectF.left + shadowDx
            rectF.right = rectF.right - shadowDx
        } else if (shadowDx < 0) {
            rectF.left = rectF.left + abs(shadowDx)
            rectF.right = rectF.right - abs(shadowDx)
        }

        val paint = Paint()
        paint.isAntiAlias = true
        // The fill is transparent, so only the shadow layer leaves marks in the bitmap.
        paint.color = Color.TRANSPARENT
        paint.style = Paint.Style.FILL
        // In edit mode no shadow layer is set, so the layout preview draws nothing there.
        if (!isInEditMode) {
            paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, Int.MIN_VALUE)
        }

        canvas.drawRoundRect(rectF, radius, radius, paint)

        // Set the background with the given shadow properties.
        background = BitmapDrawable(resources, source)
    }

    /**
     * Returning 0 stops the bitmap background from imposing its own minimum size.
     */
    override fun getSuggestedMinimumWidth(): Int {
        return 0
    }

    override fun getSuggestedMinimumHeight(): Int {
        return 0
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Requiring background == null builds the shadow only once. Later size changes keep the
        // first bitmap.
        if (w > 0 && h > 0 && background == null) {
            createShadowBackground(w, h)
        }
    }

}
