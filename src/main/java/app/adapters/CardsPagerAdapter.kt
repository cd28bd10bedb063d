package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.adapters2.CardBinder
import app.databinding.CardPagerBinding
import app.listeners2.CardSelectionListener
import com.lantefen.mobil.core.network.bexdomain.CardsMWInfo

/**
 * Adapter class to create and manage views for swipeable card pages.
 *
 * @param context The context handed to the binder of each card page.
 * @param cards The list of [CardsMWInfo] to be displayed in each card page.
 * @param listener A callback to listen for card selection events.
 */

class CardsPagerAdapter(
    private val context: Context?,
    var cards: MutableList<CardsMWInfo>,
    private val listener: CardSelectionListener
) : PagerAdapter() {

    /**
     * Returns the number of card pages to display.
     */
    override fun getCount(): Int = cards.size

    /**
     * Determines if the returned view is from the provided object.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    /**
     * Instantiates a new card page and adds it to the container.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layoutInflater = LayoutInflater.from(container.context)
        // Inflated without attaching; the page is added to the container below.
        val binding = CardPagerBinding.inflate(layoutInflater, container, false)
        // The page view returned by the binder is also the key object, which isViewFromObject
        // compares by identity.
        val layout = CardBinder(binding).bind(context, cards[position], position, listener,false)
        container.addView(layout)
        return layout
    }

    /**
     * Returns the card shown on the page at [position].
     */
    fun getCardItem(position: Int): CardsMWInfo = cards[position]

    /**
     * Removes the card page from the container.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Works because instantiateItem returns the page view itself as the key object.
        container.removeView(obj as View)
    }
}
