package app.adapters2

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardPagerBinding

class LinearPreviewHolder(item: CardPagerBinding): RecyclerView.ViewHolder(item.root as LinearLayout) {
    val binding=item
}
