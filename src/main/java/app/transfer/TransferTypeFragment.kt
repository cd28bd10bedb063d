/*
 * Lets the user pick one payment type for a pending transfer, add an explanation and submit it.
 * onCreateView builds the binding and throws NullPointerException naming the first missing view.
 * onViewCreated reads a PaymentTypesResponse from the arguments, preselects index 0 in HomeState's
 * transferProceedRequest, and inflates one row per type whose view id is its index. onClick either
 * moves the selection or sends that shared request with TransferProceedCallback. The companion
 * functions take a fragment and either show the transfer result or request the transaction
 * history.
 */
package app.transfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.lantefen.mobil.R
import com.lantefen.mobil.core.network.RetroFitManager
import com.lantefen.mobil.core.network.bexrequests.TransactionsHistoryRequest
import com.lantefen.mobil.core.network.bexresponses.PaymentTypesResponse
import com.facebook.ToolbarBinding
import com.google.android.material.textfield.TextInputLayout
import app.push.DialogUtils
import app.util.ApiCallHelper
import app.util.ViewUtils
import bindings.TransferTypeBinding
import org.koin.android.ext.android.get
import payment.state.HomeState
import payment.state.UserStorage
import androidx.appcompat.app.AppCompatActivity

class TransferTypeFragment : BaseFragment(), View.OnClickListener {

    /**
     * Assigned only when every required view is found in onCreateView; onViewCreated and onClick
     * rely on that.
     */
    private lateinit var binding: TransferTypeBinding

    internal val state by lazy { get<UserStorage>() }
    internal val viewModel by lazy { get<HomeState>() }
    private val retrofit by lazy { get<RetroFitManager>() }

    /**
     * Index into paymentTypes. It starts at 0, so the first type is preselected, and onClick sets
     * it from the tapped row's view id.
     */
    private var selectedIndex: Int = 0
    private var paymentTypesResponse: PaymentTypesResponse? = null

    override fun hideKeyboard(): Boolean {
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_send_money_transfer_type, null, false)
        val missingId: Int
        // The toolbar is an included layout, found as a plain View and then bound with
        // ToolbarBinding.
        val toolbar = ViewBindings.findChildViewById<View>(view, R.id.inc_toolbar)
        if (toolbar != null) {
            val tlbrGreen = ToolbarBinding.bind(toolbar)
            val mainRL = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.main_rl)
            if (mainRL != null) {
                val transferContinueBtn = ViewBindings.findChildViewById<AppCompatImageButton>(view, R.id.transfer_continue_btn)
                if (transferContinueBtn != null) {
                    val transferContinueBtnBg = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.transfer_continue_btn_bg)
                    if (transferContinueBtnBg != null) {
                        val transferExpEt = ViewBindings.findChildViewById<AppCompatEditText>(view, R.id.transfer_exp_et)
                        if (transferExpEt != null) {
                            val transferExpTxt = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.transfer_exp_txt)
                            if (transferExpTxt != null) {
                                val typeListview = ViewBindings.findChildViewById<LinearLayout>(view, R.id.type_listview)
                                if (typeListview != null) {
                                    val upperTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.upper_title)
                                    if (upperTitle != null) {
                                        // The root must be a RelativeLayout or the cast throws
                                        // ClassCastException; the returned view is the same object
                                        // as the binding root.
                                        this.binding = TransferTypeBinding(view as RelativeLayout, tlbrGreen, transferContinueBtn,
                                                transferContinueBtnBg, transferExpEt, transferExpTxt, typeListview, upperTitle)
                                        return view
                                    }

                                    missingId = R.id.upper_title
                                } else {
                                    missingId = R.id.type_listview
                                }
                            } else {
                                missingId = R.id.transfer_exp_txt
                            }
                        } else {
                            missingId = R.id.transfer_exp_et
                        }
                    } else {
                        missingId = R.id.transfer_continue_btn_bg
                    }
                } else {
                    missingId = R.id.transfer_continue_btn
                }
            } else {
                missingId = R.id.main_rl
            }
        } else {
            missingId = R.id.inc_toolbar
        }

        // missingId names the first absent view in the order of the nested checks above.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // No return follows, so the code below still runs: requireArguments throws
        // IllegalStateException when there are no arguments, and a missing key leaves
        // paymentTypesResponse null.
        if (arguments == null || !requireArguments().containsKey("PAYMENT_RESPONSE_KEY")) {
            showMessage("")
        }

        paymentTypesResponse = requireArguments().getParcelable("PAYMENT_RESPONSE_KEY")

        setHasOptionsMenu(true)
        val toolbar = binding.incToolbar.tlbrGreen
        toolbar.setTitle(R.string.money_transfer_type_title)
        (activity as? AppCompatActivity)?.apply {
            setSupportActionBar(toolbar)
            supportActionBar?.setHomeButtonEnabled(true)
        }

        // Writing the type at selectedIndex into the shared request means pressing continue
        // without tapping a row sends the first type. An empty list throws
        // IndexOutOfBoundsException here.
        viewModel.userStorage!!.transferProceedRequest!!.paymentType = paymentTypesResponse!!.paymentTypes!![selectedIndex]

        val typeCount = paymentTypesResponse!!.paymentTypes!!.size
        // Rows are added in index order, so child position i in typeListview matches the row whose
        // id is i.
        for (index in 0 until typeCount) {
            val listItem = layoutInflater.inflate(R.layout.list_item_transfer_type, null, false)
            // Each row root must be a RelativeLayout for the cast to succeed.
            val listItemContainer = listItem as RelativeLayout
            val missingId: Int
            val transferCellIcon = ViewBindings.findChildViewById<AppCompatImageView>(listItem, R.id.transfer_cell_icon)
            if (transferCellIcon != null) {
                val transferCellSelected = ViewBindings.findChildViewById<AppCompatImageView>(listItem, R.id.transfer_cell_selected)
                if (transferCellSelected != null) {
                    val transferCellText = ViewBindings.findChildViewById<AppCompatTextView>(listItem, R.id.transfer_cell_text)
                    if (transferCellText != null) {
                        val paymentTypeText = paymentTypesResponse!!.paymentTypes!![index]

                        // Trim text
                        var start = 0
                        // Drops leading and trailing characters at or below space. For "  ab "
                        // start moves to 2, then end moves from 4 to 3, giving "ab". An all-blank
                        // or empty text ends with start past end, giving an empty string.
                        var end = paymentTypeText.length - 1
                        var isTrimmed = false
                        while (start <= end) {
                            val char = if (isTrimmed) paymentTypeText[end] else paymentTypeText[start]
                            val match = char <= ' '
                            if (!isTrimmed) {
                                if (!match) isTrimmed = true else start++
                            } else {
                                if (!match) break else end--
                            }
                        }
                        val paymentTypeTrimmed = paymentTypeText.subSequence(start, end + 1).toString()

                        transferCellText.text = paymentTypeTrimmed
                        // Only an exact match of the trimmed text picks one of the four specific
                        // icons; any other label gets the normal icon.
                        when (paymentTypeTrimmed) {
                            "İşyeri Kirası" -> transferCellIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_transferpaymentoffice))
                            "Konut Kirası" -> transferCellIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_transferpaymenthome))
                            "Diğer Kiralar" -> transferCellIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_transferpaymentother))
                            "Kart Ödemesi" -> transferCellIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_transferpaymentcard))
                            else -> transferCellIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_transferpaymentnormal))
                        }
                        // On first build only row 0 shows the selection marker.
                        transferCellSelected.visibility = if (selectedIndex == index) View.VISIBLE else View.INVISIBLE

                        // The id doubles as the row's index; onClick reads it back to find which
                        // type was tapped.
                        listItemContainer.id = index
                        // Rows share this fragment as listener with the continue button, so
                        // onClick has to tell them apart.
                        ViewUtils.setClickListener(this, listItemContainer)


                        (binding.typeListview as LinearLayout).addView(listItemContainer)
                        continue
                    } else {
                        missingId = R.id.transfer_cell_text
                    }
                } else {
                    missingId = R.id.transfer_cell_selected
                }
            } else {
                missingId = R.id.transfer_cell_icon
            }

            // Any row whose layout lacks one of the three cell views aborts the whole build.
            throw NullPointerException("Missing required view with ID: " + listItem.resources.getResourceName(missingId))
        }

        ViewUtils.setClickListener(this, binding.transferContinueBtn as AppCompatImageButton)
    }


    override fun onClick(v: View) {
        // The continue button is matched first; every other clicked view is treated as a type row.
        if (v == (binding.transferContinueBtn as AppCompatImageButton)) {
            val transferProceedRequest = viewModel.userStorage!!.transferProceedRequest
            // The explanation is taken from the text field only at send time, so edits up to the
            // tap are included.
            transferProceedRequest!!.explanation = (binding.transferExpEt as AppCompatEditText).getText().toString()
            hideProgress()
            // The shared request goes out with the session token; TransferProceedCallback holds
            // this fragment to act on the reply.
            ApiCallHelper.subscribeWithCallbacks(retrofit.requestProceedTransfer(state.sessionToken, viewModel.userStorage!!.transferProceedRequest),
                    context, TransferProceedCallback(this@TransferTypeFragment))
        } else {
            // For example, tapping the third row (id 2) stores paymentTypes[2] in the request and
            // the loop shows the marker only on child 2.
            selectedIndex = v.id
            viewModel.userStorage!!.transferProceedRequest!!.paymentType = paymentTypesResponse!!.paymentTypes!![selectedIndex]
            var i = 0
            val numChildren = (binding.typeListview as LinearLayout).getChildCount()
            while (i < numChildren) {
                val listItem = (binding.typeListview as LinearLayout).getChildAt(i)
                // Every child must contain a transfer_cell_selected image, or findViewById returns
                // null and the cast throws.
                val transferCellSelected = listItem.findViewById<View>(R.id.transfer_cell_selected) as AppCompatImageView
                transferCellSelected.visibility = if (i == v.id) View.VISIBLE else View.INVISIBLE
                i++
            }
        }
    }

    companion object {
        @JvmField
        val sharedArgs = Bundle()

        @JvmStatic
        fun showTransferResult(fragment: TransferTypeFragment, success: Boolean, message: String) {
            if (!success) {
                fragment.clearBackStack()
                DialogUtils.showAlert(fragment.context, fragment.getString(R.string.error_title), message)
            } else {
                fragment.navigateTo(TransferSummaryFragment(), false, false)
                fragment.clearBackStack()
            }
        }

        @JvmStatic
        fun loadTransactionHistory(fragment: TransferTypeFragment, success: Boolean,
                                          message: String) {
            // Reads the fragment's lazy retrofit and state, which are resolved from Koin on first
            // access if not yet used.
            val retrofitManager = fragment.retrofit
            val state = fragment.state

            // The request is built from the stored user id plus fixed values.
            val request = TransactionsHistoryRequest(state.userId,
                    "0", "20", false, 0)

            // success and message are handed on to TransactionHistoryCallback together with the
            // fragment, so they reach the code that handles the history reply.
            ApiCallHelper.subscribeWithCallbacks(retrofitManager.requestTransactionHistory(state.sessionToken, request),
                    fragment.context, TransactionHistoryCallback(fragment, success, message)
            )
        }
    }

}
