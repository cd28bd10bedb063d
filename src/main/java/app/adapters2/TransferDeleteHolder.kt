/*
 * View holder for ListItemSavedTransfersBinding, imported as TransferBinding; its root must be a
 * SwipeLayout.
 */
package app.adapters2

import androidx.recyclerview.widget.RecyclerView
import com.lantefen.mobil.views.SwipeLayout
import com.lantefen.mobil.databinding.ListItemSavedTransfersBinding as TransferBinding

class TransferDeleteHolder(item: TransferBinding): RecyclerView.ViewHolder(item.root as SwipeLayout) {
    val binding=item
}
