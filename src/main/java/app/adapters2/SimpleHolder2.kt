package app.adapters2

import androidx.recyclerview.widget.RecyclerView
import bindings.SupportBinding

class SimpleHolder2(item:SupportBinding): RecyclerView.ViewHolder(item.root) {
    val binding=item
}
