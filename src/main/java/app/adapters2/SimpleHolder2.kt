/*
 * View holder for ListItemBooksBinding, imported in this file as SupportBinding.
 */
package app.adapters2

import androidx.recyclerview.widget.RecyclerView
import com.lantefen.mobil.databinding.ListItemBooksBinding as SupportBinding

class SimpleHolder2(item:SupportBinding): RecyclerView.ViewHolder(item.root) {
    val binding=item
}
