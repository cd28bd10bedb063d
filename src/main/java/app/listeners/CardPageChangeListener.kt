/*
 * Keeps APayment's card selection in step with the card pager. Each time a page is selected, the
 * card at that index is selected and the index is recorded. Scroll events are ignored.
 */
package app.listeners

import androidx.viewpager.widget.ViewPager
import com.lantefen.mobil.activities.APayment

class CardPageChangeListener(private val payment: APayment) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(pos: Int) {
        val card = payment.cardsViewPagerAdapter!!.getCardItem(pos)
        payment.selectCard(card)
        payment.selectedCardIndex = pos
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

}
