/*
 * View holder that keeps the DeleteAccountBinding it was built from.
 */
package app.adapters2

import androidx.recyclerview.widget.RecyclerView
import app.databinding.DeleteAccountBinding

class ViewHolderWrapper(item: DeleteAccountBinding): RecyclerView.ViewHolder(item.root) {
    val binding=item
}
