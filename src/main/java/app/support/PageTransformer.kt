/*
 * Shifts each ViewPager page upward in proportion to its distance from the center position.
 */
package app.support

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.lantefen.mobil.R

class PageTransformer : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        page.apply {
            val pageTranslationY = -resources.getDimension(R.dimen.viewpager_add_card_item_extra_top_padding)
            // At position 0 the shift is zero. At plus or minus 1 it equals the full extra top
            // padding, negated.
            translationY = Math.abs(position) * pageTranslationY
        }
    }

}
