package app.adapters2

import androidx.recyclerview.widget.RecyclerView
import com.lantefen.mobil.views.SwipeLayout
import app.databinding.TransferBinding

class TransferDeleteHolder(item: TransferBinding): RecyclerView.ViewHolder(item.root as SwipeLayout) {
    val binding=item
}
