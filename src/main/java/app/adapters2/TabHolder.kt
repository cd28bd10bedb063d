/*
 * View holder for StkMerchantInfoViewBinding, imported in this file as DeleteAccountBinding.
 */
package app.adapters2

import androidx.recyclerview.widget.RecyclerView
import com.lantefen.mobil.databinding.StkMerchantInfoViewBinding as DeleteAccountBinding

class TabHolder (item: DeleteAccountBinding): RecyclerView.ViewHolder(item.root) {

    val binding=item

}
