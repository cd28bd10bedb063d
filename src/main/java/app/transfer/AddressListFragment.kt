package app.transfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.actions.BaseAction
import app.adapters.AddressAdapter
import com.lantefen.mobil.databinding.FragmentAdresslistBinding
import app.network.callbacks.ResponseCallback
import app.push.DialogUtils
import androidx.appcompat.app.AppCompatActivity as ToolbarActivity
import app.util.ApiCallHelper
import app.util.ViewUtils
import com.lantefen.mobil.R
import com.lantefen.mobil.core.network.RetroFitManager
import com.lantefen.mobil.core.network.bexdomain.AddressInfo
import com.lantefen.mobil.core.network.bexrequests.AddressDetailRequest
import com.lantefen.mobil.core.network.bexrequests.DeleteAddressByIdRequest
import com.lantefen.mobil.core.network.bexresponses.BaseResponse
import com.lantefen.mobil.views.SwipeLayout
import org.koin.android.ext.android.inject
import payment.state.UserStorage

class AddressListFragment : BaseFragment(), AddressAdapter.AddressActionListener, View.OnClickListener {
    private lateinit var binding: FragmentAdresslistBinding

    /**
     * Koin-injected UserStorage that supplies the userId and sessionToken for every request and
     * holds the addressInfos list that both the adapter and the delete handler read and replace.
     */
    val viewModel: UserStorage by inject()

    private val retrofitManager: RetroFitManager by inject()

    /**
     * Assigned only in onViewCreated when addresses exist; the swipe and delete callbacks come
     * from this adapter, so it is set before they can run.
     */
    lateinit var adapter: AddressAdapter

    /**
     * Guards against overlapping detail requests; onSwipeOpened only clears it, and its internal
     * visibility lets other code in the module set it back.
     */
    internal var detailRequestAllowed = true

    /**
     * Blocks a second delete while one is in flight; it is set back to true after a failure or
     * after a delete that leaves addresses in the list.
     */
    private var deleteRequestAllowed = true

    @JvmField
    var doFakeSwipe: Boolean = false

    /**
     * Shows empty state
     */
    private fun showEmptyState() {
        binding.rlEmptyAddrView.visibility = View.VISIBLE
        binding.svAddrListView.visibility = View.GONE
        binding.addBtn.setOnClickListener(object : BaseAction() {
            override fun run() {
                navigateTo(
                    AddressEntryFragment.newInstance(0, false, null), false, false)
            }
        })
    }

    /**
     * Called when an address is selected, its details are retrieved
     */
    override fun onSwipeOpened(addressInfo: AddressInfo, swipeLayout: SwipeLayout) {
        if (!detailRequestAllowed) {
            return
        }
        detailRequestAllowed = false

        hideProgress()
        // Rows stop responding and the opened row is locked so the user cannot act on the list
        // while details load.
        adapter.clickable = false
        swipeLayout.locked = true

        // The request carries the address id as a string.
        val requestBody = AddressDetailRequest(viewModel.userId, addressInfo.id.toString())

        val observable = retrofitManager.requestAddressDetail(viewModel.sessionToken, requestBody)

        // The result goes to AddressDetailCallback, which receives this fragment.
        ApiCallHelper.subscribeWithCallbacks(observable, context, AddressDetailCallback(this))
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun onClick(view: View?) {
        // Opens an empty entry form: came-from 1, not in edit mode, no address passed in.
        val fragment = AddressEntryFragment()
        val bundle = Bundle()
        bundle.putInt("CAME_FROM_KEY", 1)
        bundle.putBoolean("EDIT_MODE_KEY", false)
        bundle.putParcelable("ADDRESS_DETAIL_INFO_KEY", null)
        fragment.arguments = bundle

        navigateTo(fragment, false, false)
    }

    /**
     * Binding is bound to the inflated view here, so it exists before onViewCreated and every
     * handler that uses it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_adresslist, null, false).also {
            binding = FragmentAdresslistBinding.bind(it)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Falls back to false when the fragment has no arguments or the key is missing.
        doFakeSwipe = arguments?.getBoolean("DO_FAKE_SWIPE_KEY", false) ?: false


        // The stored list decides between the list layout with its adapter and the empty-state
        // layout.
        if (viewModel.addressInfos.isNotEmpty()) {
            binding.svAddrListView.visibility = View.VISIBLE
            binding.rlEmptyAddrView.visibility = View.GONE

            // This fragment is the click listener, so the add button runs onClick.
            ViewUtils.setOnClick(this, binding.btnAddNewAddress)


            adapter = AddressAdapter(requireContext(),viewModel.addressInfos, this)

            binding.addressList.adapter = adapter
            binding.addressList.post {
                if (doFakeSwipe) {
                    doFakeSwipe = false
                }
            }
        } else {
            showEmptyState()
        }

        val toolbar = binding.toolbar.tlbrGreen

        setHasOptionsMenu(true)

        toolbar.setTitle(R.string.empty_address_toolbar_title);

        // The safe cast skips toolbar setup when the host is not an AppCompatActivity, instead of
        // throwing.
        val toolbarActivity = this.getActivity() as? ToolbarActivity
        toolbarActivity?.setSupportActionBar(toolbar)
        toolbarActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)

    }

    /**
     * Called when the address is to be removed from user's account
     */
    override fun onDeleteAddress(address: AddressInfo, position: Int, swipeLayout: SwipeLayout) {
        if (!deleteRequestAllowed) {
            return
        }
        deleteRequestAllowed = false

        hideProgress()
        swipeLayout.locked = true

        val requestBody = DeleteAddressByIdRequest(viewModel.userId, "${address.id}")

        val observable = retrofitManager.requestDeleteAddressById(viewModel.sessionToken, requestBody)

        ApiCallHelper.subscribeWithCallbacks(observable, context, object : ResponseCallback<BaseResponse> {
            override fun onSuccess(result: BaseResponse) {
                val refreshedList = ArrayList<AddressInfo>()
                // Copies every entry except the deleted position; for example, with three
                // addresses and position 1, indices 0 and 2 are kept.
                for (index in DEFAULT_POSITION until viewModel.addressInfos.size) {
                    if (index != position) {
                        refreshedList.add(viewModel.addressInfos[index])
                    }
                }
                // The stored list is replaced with the new copy instead of being changed in place.
                viewModel.addressInfos = refreshedList

                // If the last address was deleted, the screen switches to the empty layout.
                if (viewModel.addressInfos.isEmpty()) {
                    clearBackStack()
                    showEmptyState()
                } else {
                    // Rows become clickable again after a delete.
                    adapter.clickable = true
                    // The adapter gets the new list before it is told to redraw, so rows match the
                    // stored data.
                    adapter.addresses = viewModel.addressInfos
                    adapter.notifyDataSetChanged()
                    clearBackStack()

                    deleteRequestAllowed = true
                }
            }

            override fun onFailure(result: BaseResponse, errorCode: String, errorMessage: String?) {
                clearBackStack()

                // The error message may be null.
                DialogUtils.showErrorAlert(context, errorMessage, false)

                deleteRequestAllowed = true
            }
        })
    }
}
