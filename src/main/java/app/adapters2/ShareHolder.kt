package app.adapters2

import androidx.recyclerview.widget.RecyclerView
import com.lantefen.mobil.databinding.ListItemShareContentBinding

/**
 * Keeps the row binding for the adapter to fill on bind.
 */
class ShareHolder(item: ListItemShareContentBinding) : RecyclerView.ViewHolder(item.root) {
    val binding = item
}
