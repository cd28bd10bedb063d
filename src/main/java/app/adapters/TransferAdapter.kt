/*
 * Binds transfer records to rows showing the receiver name, bank name and card number. The whole
 * row forwards a tap to TransferClickAction, which holds the caller's TransferItemListener and the
 * record. onCreateViewHolder requires five children in list_item_last_transfers and checks them in
 * a fixed order. The first one not found is named in a NullPointerException. The container and the
 * contact icon are captured in the binding but not changed when a row is bound.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.RelativePreviewHolder
import app.adapters2.TransferClickAction
import app.databinding.PasswordResetBinding
import com.lantefen.mobil.R
import com.lantefen.mobil.core.network.bexdomain.TransferObj
import util2.ViewFinder

/**
 * The adapter keeps the given list and reads it by position, so changes to it must be followed by
 * a notify call from the owner.
 */
class TransferAdapter(private val transfers: List<TransferObj>, itemClickListener: TransferItemListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val listener = itemClickListener

    override fun getItemCount(): Int {
        return transfers.size
    }

    /**
     * Text fields are set straight from the record; null fields of TransferObj show as empty text.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as RelativePreviewHolder) {
            transfers[position].let {
                (binding.receiverName as AppCompatTextView).text = it.name
                (binding.bankName as AppCompatTextView).text = it.bank
                (binding.cardNo as AppCompatTextView).text = it.cardNo
                (binding.root as RelativeLayout).setOnClickListener(TransferClickAction(listener, it))
            }
        }
    }

    /**
     * Rows come from list_item_last_transfers, with a RelativeLayout as root.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_last_transfers, parent, false)
        // Each nested lookup updates missingId before it runs, so with bank_name present but
        // card_no absent the message names card_no.
        var missingId = R.id.bank_name
        val bankName = ViewFinder.findChildViewById(view, R.id.bank_name) as AppCompatTextView?
        if (bankName != null) {
            missingId = R.id.card_no
            val cardNo = ViewFinder.findChildViewById(view, R.id.card_no) as AppCompatTextView?
            if (cardNo != null) {
                missingId = R.id.container
                val container = ViewFinder.findChildViewById(view, R.id.container) as RelativeLayout?
                if (container != null) {
                    missingId = R.id.img_ic_card_contact
                    val cardContactIcon = ViewFinder.findChildViewById(view, R.id.img_ic_card_contact) as AppCompatImageView?
                    if (cardContactIcon != null) {
                        missingId = R.id.receiver_name
                        val receiverName = ViewFinder.findChildViewById(view, R.id.receiver_name) as AppCompatTextView?
                        if (receiverName != null) {
                            val layout = view as RelativeLayout
                            // PasswordResetBinding wraps this row's six views in the order they
                            // were looked up, with the root first.
                            val binding = PasswordResetBinding(layout, bankName, cardNo, container, cardContactIcon, receiverName)
                            return RelativePreviewHolder(binding)
                        }
                    }
                }
            }
        }
        // Thrown only when the lookup chain stops early.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Called with the transfer of the tapped row.
     */
    interface TransferItemListener {
        fun onTransferSelected(transfer: TransferObj)
    }
}
