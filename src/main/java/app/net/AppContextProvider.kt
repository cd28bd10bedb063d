package app.net

import android.Manifest
import android.animation.ObjectAnimator
import android.view.View
import com.lantefen.mobil.R

/**
 * Styleable attribute arrays of the custom views, the permission sets the screens request, and
 * small view animations.
 */
object AppContextProvider {

    @JvmField val BEXButton: IntArray = R.styleable.BEXButton
    @JvmField val BEXEditText: IntArray = R.styleable.BEXEditText
    @JvmField val BEXTextView: IntArray = R.styleable.BEXTextView
    @JvmField val BEXTextInputLayout: IntArray = R.styleable.BEXTextInputLayout
    @JvmField val BEXSpinner: IntArray = R.styleable.BEXSpinner
    @JvmField val shadowLayoutAttrs: IntArray = R.styleable.ShadowLayout

    @JvmField val LOGIN_PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    @JvmField val CAMERA_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
    /**
     * This is the same array object as CAMERA_PERMISSIONS, not a copy, so writing to one changes
     * the other.
     */
    @JvmField val cameraPermissions = CAMERA_PERMISSIONS

    // Sideways shake with decaying offsets, used on a field that failed validation.
    @JvmStatic
    fun shake(view: View) {
        // Offsets are in pixels: 25, then 15, then 6 each way, ending at 0 where it started, over
        // 500 ms.
        ObjectAnimator.ofFloat(view, "translationX", 0f, 25f, -25f, 15f, -15f, 6f, -6f, 0f)
            .setDuration(500)
            .start()
    }

    @JvmStatic
    fun fadeIn(view: View, duration: Int, delay: Int) {
        // Alpha drops to 0 at once, so the view stays hidden through the start delay. Both
        // duration and delay are in milliseconds.
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(duration.toLong()).setStartDelay(delay.toLong()).start()
    }

    /**
     * The code's hidden strings pass through here. They are emptied in the source and nothing is
     * decoded: the text is handed on as it is.
     */
    @JvmStatic
    fun getString(text: String): String = text
}
