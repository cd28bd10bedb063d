package app.support

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs
import kotlin.math.max

/**
 * Transformer that shrinks and fades pages as they move away from the center.
 *
 */
class DepthPageTransformer : ViewPager.PageTransformer {

	override fun transformPage(view: View, position: Float) {
		val scaleFactor = max(MIN_SCALE, 1 - abs(position))
		view.scaleX = scaleFactor
		view.scaleY = scaleFactor

		view.alpha = if (position < -1f || position > 1f)
		// [-Infinity,-1)
		// (1,+Infinity]
		MIN_ALPHA
		else
		// [-1,1]
			MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA)

	}

	companion object {

		private val MIN_SCALE = 0.9f
		private val MIN_ALPHA = 0.7f
	}

}
