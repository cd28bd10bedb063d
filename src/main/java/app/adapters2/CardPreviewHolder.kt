/*
 * Card-pager view holder that keeps its binding; a root that is not a RelativeLayout throws
 * ClassCastException.
 */
package app.adapters2

import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardPagerBinding

class CardPreviewHolder(item: CardPagerBinding): RecyclerView.ViewHolder(item.root as RelativeLayout) {
    val binding=item
}
