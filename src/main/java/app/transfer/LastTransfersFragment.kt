/*
 * Shows the outgoing transfers held by the injected HomeState in a list. onViewCreated gives the
 * RecyclerView a vertical linear layout with dividers, then either shows the empty-state layout or
 * attaches a TransferAdapter built from the list. Tapping a row calls back into
 * onTransferSelected, which passes the transfer to transferActionHandler. The host must set that
 * handler for taps to have any effect.
 */
package app.transfer

import app.adapters.TransferAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.lantefen.mobil.core.network.bexdomain.TransferObj
import databinding.FragmentLastTransfersBinding
import app.listeners2.MessageListener
import org.koin.android.ext.android.inject
import payment.state.HomeState

class LastTransfersFragment : BaseFragment(), TransferAdapter.TransferItemListener {

    private val viewModel: HomeState by inject()
    /**
     * Assigned by the host after creation; while it is null, a selected transfer is dropped
     * without notice.
     */
    var transferActionHandler: MessageListener? = null

    private lateinit var binding: FragmentLastTransfersBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val sub_fragment_last_transfersBinding = FragmentLastTransfersBinding.inflate(inflater, null, false)
        binding = sub_fragment_last_transfersBinding
        return sub_fragment_last_transfersBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val layoutManager = LinearLayoutManager(requireContext())
        val itemDecoration = DividerItemDecoration(requireContext(), layoutManager.orientation)
        binding.rcLasttransfers.also {
            // The list's own size does not depend on its contents, so a change to the items does
            // not force a new layout of the whole view.
            it.setHasFixedSize(true)
            it.layoutManager = layoutManager
            it.addItemDecoration(itemDecoration)
        }

        val lastTransfers = viewModel.outgoingTransfers
        // A null or empty list only reveals the empty-state layout and never attaches an adapter.
        if (lastTransfers.isNullOrEmpty()) {
            binding.emptyStateRl.visibility = View.VISIBLE
        } else {
            binding.emptyStateRl.visibility = View.GONE
            val adapter = TransferAdapter(lastTransfers, this)
            binding.rcLasttransfers.adapter = adapter
        }
    }

    override fun onTransferSelected(transferObj: TransferObj) {
        // Sends message code 0 with the transfer's id and card number; both must be non-null here,
        // because !! throws otherwise.
        transferActionHandler?.onMessage(0, transferObj.id!!, transferObj.cardNo!!)
    }
}
