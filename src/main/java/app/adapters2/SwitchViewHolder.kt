package app.adapters2

import androidx.recyclerview.widget.RecyclerView
import com.lantefen.mobil.databinding.ListItemFastPaySettingsBinding

/**
 * Keeps the row binding for the adapter to fill on bind.
 */
class SwitchViewHolder(item: ListItemFastPaySettingsBinding) : RecyclerView.ViewHolder(item.root) {
    val binding = item
}
