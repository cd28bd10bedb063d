/*
 * View holder that keeps the ItemLogoBinding it was built from.
 */
package app.adapters2

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemLogoBinding as ItemBinding

class ItemHolder(item: ItemBinding): RecyclerView.ViewHolder(item.root) {
    val binding=item



}
