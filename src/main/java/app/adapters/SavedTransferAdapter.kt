/*
 * Lists saved transfers as swipeable rows showing receiver name, bank and card number. A tap on
 * the row selects the transfer, and a tap on the delete button hands it to the SwipeListener.
 * onCreateViewHolder looks up six child views in a fixed order and wraps them, with the
 * SwipeLayout root, in a binding held by a TransferDeleteHolder. onBindViewHolder casts back to
 * that holder, fills the text and attaches new listeners. transfers is a public var, so
 * reassigning it changes what getItemCount and onBindViewHolder read, but RecyclerView redraws
 * only after one of the adapter's notify methods is called.
 */
package app.adapters

import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.TransferDeleteClickAction
import app.adapters2.TransferDeleteHolder
import app.adapters2.TransferDeleteSwipeListener
import app.adapters2.TransferSelectClickAction
import com.lantefen.mobil.databinding.ListItemSavedTransfersBinding as TransferBinding
import app.listeners2.SwipeListener
import com.lantefen.mobil.R
import com.lantefen.mobil.core.network.bexdomain.TransferObj
import com.lantefen.mobil.views.SwipeLayout
import androidx.lifecycle.MappingUtils
import util2.ViewFinder

class SavedTransferAdapter(
    var transfers: List<TransferObj>,
    val listener: SwipeListener,
    val itemClickListener: OnTransferClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, p1: Int): RecyclerView.ViewHolder {
        val view = MappingUtils.inflateLayout(parent, R.layout.list_item_saved_transfers, parent, false)
        // Id of the view whose lookup failed, reported if binding fails
        var missingId = R.id.bank_name
        // Lookups run in nesting order, and missingId is set to each id before its lookup, so a
        // failure reports the first absent view. For example, if bank_name, card_no and
        // img_ic_card_contact exist but receiver_name does not, the message names receiver_name.
        val bankName = ViewFinder.findChildViewById(view, R.id.bank_name) as AppCompatTextView?
        if (bankName != null) {
            missingId = R.id.card_no
            val cardNo = ViewFinder.findChildViewById(view, R.id.card_no) as AppCompatTextView?
            if (cardNo != null) {
                missingId = R.id.img_ic_card_contact
                val cardContactImage = ViewFinder.findChildViewById(view, R.id.img_ic_card_contact) as AppCompatImageView?
                if (cardContactImage != null) {
                    missingId = R.id.receiver_name
                    val receiverName = ViewFinder.findChildViewById(view, R.id.receiver_name) as AppCompatTextView?
                    if (receiverName != null) {
                        missingId = R.id.saved_transfer_layout
                        val savedTransferLayout = ViewFinder.findChildViewById(view, R.id.saved_transfer_layout) as RelativeLayout?
                        if (savedTransferLayout != null) {
                            // The root must itself be a SwipeLayout; any other root type throws
                            // ClassCastException here instead of the missing-view
                            // NullPointerException. It is passed twice below, once as the binding
                            // root and once as its swipe layout.
                            val swipeLayout = view as SwipeLayout
                            missingId = R.id.transfer_delete_btn
                            val transferDeleteBtn = ViewFinder.findChildViewById(view, R.id.transfer_delete_btn) as RelativeLayout?
                            if (transferDeleteBtn != null) {
                                return TransferDeleteHolder(
                                    TransferBinding(
                                        swipeLayout,
                                        bankName,
                                        cardNo,
                                        cardContactImage,
                                        receiverName,
                                        savedTransferLayout,
                                        swipeLayout,
                                        transferDeleteBtn
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when some lookup returned null; getResourceName renders missingId
        // as a package:type/entry name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun getItemCount() = transfers.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder builds a TransferDeleteHolder for every view
        // type.
        val transferHolder = holder as TransferDeleteHolder
        val transfer = transfers[position]
        // Click actions are rebuilt on each bind. The select action carries this transfer, and the
        // delete action carries the listener, the transfer, the position at bind time and the
        // swipe layout.
        transferHolder.binding
            .apply {
                (receiverName as AppCompatTextView).text = transfer.name
                (bankName as AppCompatTextView).text = transfer.bank
                (cardNo as AppCompatTextView).text = transfer.cardNo
                // The SwipeLayout is kept in a local so the same instance goes to both the swipe
                // listener and the delete action.
                val swipe = swipeLayout as SwipeLayout
                // A swipe listener tied to this holder replaces whatever listener the recycled
                // SwipeLayout kept from its previous row.
                swipe.setListener(TransferDeleteSwipeListener(transferHolder))
                (savedTransferLayout as RelativeLayout).setOnClickListener(
                    TransferSelectClickAction(
                        itemClickListener,
                        transfer
                    )
                )
                (transferDeleteBtn as RelativeLayout).setOnClickListener(
                    TransferDeleteClickAction(
                        listener,
                        transfer,
                        position,
                        swipe
                    )
                )
            }
    }

    /**
     * Receives the transfer chosen by a row tap; the parameter is declared nullable.
     */
    interface OnTransferClickListener {
        fun onClick(selectedTransfer: TransferObj?)
    }
}
