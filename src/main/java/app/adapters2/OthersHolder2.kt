/*
 * View holder for ListItemExpressPaymentBinding, which this file imports under the alias
 * FragmentCardSelectBinding.
 */
package app.adapters2

import androidx.recyclerview.widget.RecyclerView
import com.lantefen.mobil.databinding.ListItemExpressPaymentBinding as FragmentCardSelectBinding

class OthersHolder2(item: FragmentCardSelectBinding) : RecyclerView.ViewHolder(item.root) {
    val binding=item


}
