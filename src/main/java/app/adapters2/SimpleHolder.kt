package app.adapters2

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CounterBinding

class SimpleHolder(item: CounterBinding): RecyclerView.ViewHolder(item.root) {
    val binding=item

}
