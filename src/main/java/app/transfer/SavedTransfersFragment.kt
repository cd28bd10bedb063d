package app.transfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.adapters.SavedTransferAdapter
import app.databinding.DeleteAccountBinding
import app.listeners2.MessageListener
import app.listeners2.SwipeListener
import app.network.callbacks.ResponseCallback
import app.push.DialogUtils
import app.util.ApiCallHelper
import app.util.ViewUtils
import com.lantefen.mobil.R
import com.lantefen.mobil.core.network.RetroFitManager
import com.lantefen.mobil.core.network.bexdomain.TransferObj
import com.lantefen.mobil.core.network.bexrequests.DeleteTransferRequest
import com.lantefen.mobil.core.network.bexresponses.BaseResponse
import com.lantefen.mobil.views.SwipeLayout
import org.koin.android.ext.android.get
import payment.state.HomeState
import payment.state.UserStorage
import org.koin.android.ext.android.getKoin
import androidx.viewbinding.ViewBindings

/**
 * Kaydedilmis havale listesini gosteren ve silme islevselliği sunan alt fragment.
 *
 * Kaydedilmis alicilari swipe-to-delete ile yonetir.
 *
 * @see app.adapters.SavedTransferAdapter
 * @see app.transfer.BaseFragment
 */
class SavedTransfersFragment : BaseFragment(), SwipeListener {

    lateinit var binding: DeleteAccountBinding

    var presenter: MessageListener? = null

    lateinit var transferAdapter: SavedTransferAdapter

    /**
     * Each dependency is resolved on first use, not when the fragment is created.
     */
    private val sessionLazy = lazy { get<UserStorage>() }
    private val retrofitLazy = lazy { get<RetroFitManager>() }
    private val viewModelLazy = lazy { get<HomeState>() }

    internal fun getViewModel(): HomeState {
        return viewModelLazy.value
    }

    /**
     * Havale listesini UI'a gunceller.
     *
     * - Incoming transfers null veya bos ise empty state gosterir
     * - Degilse listeyi RecyclerView'a yukler ve tiklama dinleyicisi ekler
     */
    internal fun refreshTransferList() {
        val transfers = getViewModel().incomingTransfers

        // Liste bos veya null ise empty state goster
        if (transfers == null || transfers.isEmpty()) {
            // The early return leaves any previous adapter attached; only the empty state is shown
            // over it.
            val emptyStateRl = binding.emptyStateRl as RelativeLayout
            ViewUtils.show(emptyStateRl)
            return
        }

        context

        // Adapter'i olustur ve recyclerview'a bagla
        transferAdapter = SavedTransferAdapter(
            transfers,
            this,
            object : SavedTransferAdapter.OnTransferClickListener {
                // The message code 1 tells the presenter a transfer was chosen. Id and card number
                // must be non-null or this throws.
                override fun onClick(transfer: TransferObj?) {
                    // Presenter'a havale secimi bildir
                    presenter?.onMessage(
                        1,
                        transfer!!.id!!,
                        transfer.cardNo!!
                    )
                }
            }
        )

        // RecyclerView'ı kur
        val recyclerView = binding.savedTransferList as RecyclerView
        recyclerView.adapter = transferAdapter

        // Empty state'i gizle
        val emptyState = binding.emptyStateRl as RelativeLayout
        ViewUtils.hide(emptyState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent, so layout params from the container are not applied.
        val inflatedView = inflater.inflate(R.layout.sub_fragment_saved_transfers, null as ViewGroup?, false)

        val emptyStateRl = inflatedView.findViewById<RelativeLayout>(R.id.empty_state_rl)
        val placeholderImg = if (emptyStateRl != null) {
            inflatedView.findViewById<AppCompatImageView>(R.id.placeholder_paper_img)
        } else {
            null
        }

        // Every view the binding needs must exist, or inflation fails with the missing view's
        // resource name.
        if (emptyStateRl == null || placeholderImg == null) {
            val invalidView = if (emptyStateRl != null) R.id.placeholder_paper_img else R.id.empty_state_rl
            throw java.lang.NullPointerException("Missing required view with ID: " + (inflatedView.resources.getResourceName(invalidView)))
        }

        val savedTransferList = inflatedView.findViewById<RecyclerView>(R.id.saved_transfer_list)
        if (savedTransferList != null) {
            binding = DeleteAccountBinding(inflatedView as RelativeLayout, emptyStateRl, placeholderImg, savedTransferList)
            return binding.root
        }

        throw java.lang.NullPointerException("Missing required view with ID: " + (inflatedView.resources.getResourceName(R.id.saved_transfer_list)))
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The list is filled from the view model once the view exists; binding is set in
        // onCreateView.
        refreshTransferList()
    }
    /**
     * Kayitli havaleler listesinde bir ogeyi kaydirarak silme eylemini gerceklestirir.
     *
     * 1. Backend'e silme istegi gonder
     * 2. Basarida ogeyi listeden sil ve adaptoru guncelle
     * 3. Liste bosaldiysa empty state goster
     * Hata durumunda hata mesajini gosterir.
     *
     * @param transferId Silinecek havalenin ID'si
     * @param position Listedeki ogenin index'i
     * @param swipeLayout Swipe yapilan layout nesnesi
     */
    override fun onSwipe(transferId: String, position: Int, swipeLayout: SwipeLayout) {
        // Progress is hidden before the delete request starts.
        hideProgress()

        val apiManager = retrofitLazy.value
        val token = sessionLazy.value.sessionToken
        val userId = sessionLazy.value.userId

        val deleteResponse = apiManager.requestDeleteSavedTransfer(
            token,
            DeleteTransferRequest(
                userId,
                transferId
            )
        )

        ApiCallHelper.subscribeWithCallbacks(deleteResponse, context, object : ResponseCallback<BaseResponse> {
            override fun onSuccess(response: BaseResponse) {
                // The same cleanup runs on success and on error, before any list change.
                clearBackStack()

                // Closed on both paths, so the row never stays swiped open.
                swipeLayout.close(true)

                // ViewModel'de listeden ogeyi sil
                if (position < getViewModel().incomingTransfers!!.size) {
                    (getViewModel().incomingTransfers!! as ArrayList<TransferObj>).removeAt(position)
                }

                // Adaptor'u guncelle
                transferAdapter.transfers = getViewModel().incomingTransfers!!
                // The adapter is given the same list after the removal and redrawn in full.
                transferAdapter.notifyDataSetChanged()

                // Liste bos ise empty state goster
                if (getViewModel().incomingTransfers!!.isEmpty()) {
                    // Only when the last item is gone; this shows the empty state.
                    refreshTransferList()
                }
            }

            /**
             * Sil islemi sirasinda hata oldugunda cagirilir.
             * Swipe layout'u kapatir ve hata mesajini gosterir.
             */
            override fun onError(response: BaseResponse?, errorCode: String?, errorMessage: String?) {
                // The list is not touched on failure, so the item stays visible.
                clearBackStack()
                swipeLayout.close(true)
                // Hata dialogu goster
                DialogUtils.showErrorAlert(context, errorMessage, false)
            }
        })
    }
}
