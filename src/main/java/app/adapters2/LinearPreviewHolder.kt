/*
 * View holder for ListItemInstallmentOptionsDialogBinding, imported here as CardPagerBinding; its
 * root must be a LinearLayout.
 */
package app.adapters2

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.lantefen.mobil.databinding.ListItemInstallmentOptionsDialogBinding as CardPagerBinding

class LinearPreviewHolder(item: CardPagerBinding): RecyclerView.ViewHolder(item.root as LinearLayout) {
    val binding=item
}
