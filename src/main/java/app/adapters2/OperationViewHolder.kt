package app.adapters2

import androidx.recyclerview.widget.RecyclerView
import app.ui.views.ReceiveMoneyBinding

/**
 * Keeps the row binding for the adapter to fill on bind.
 */
class OperationViewHolder(item: ReceiveMoneyBinding): RecyclerView.ViewHolder(item.root) {
    val binding=item
}
