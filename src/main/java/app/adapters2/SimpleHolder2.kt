package app.adapters2

import androidx.recyclerview.widget.RecyclerView
import app.databinding.SupportBinding

class SimpleHolder2(item:SupportBinding): RecyclerView.ViewHolder(item.root) {
    val binding=item
}
