package app.adapters2

import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentCardSelectBinding

class OthersHolder2(item: FragmentCardSelectBinding) : RecyclerView.ViewHolder(item.root) {
    val binding=item


}
