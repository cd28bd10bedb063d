package app.adapters2

import androidx.recyclerview.widget.RecyclerView
import com.facebook.ListItemFilterBinding

/**
 * Keeps the binding so binds reach row views without lookups.
 */
class FilterViewHolder(item: ListItemFilterBinding): RecyclerView.ViewHolder(item.root) {
    val binding=item
}
