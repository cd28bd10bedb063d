/*
 * Shows the landing screen for a transfer identified by a QR id. onCreateView inflates the layout
 * and builds the view binding by hand, failing fast if any required view is missing. onViewCreated
 * then reads the QR id from the arguments, sets up the toolbar, resets the shared transfer state
 * and sends a query-transfer request; its TransferQueryCallback fills in the binding. Continue
 * moves on to CardSelectFragment, while cancel resets the home state and finishes the host
 * activity. The binding must exist before the query is sent, which the
 * onCreateView-then-onViewCreated order guarantees.
 */
package app.transfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import app.databinding.FragmentSendMoneyQrLandingBinding
import androidx.appcompat.app.ActionBar as ActionBarHandle
import androidx.appcompat.app.AppCompatActivity as ToolbarActivity
import com.facebook.ToolbarBinding
import app.util.ApiCallHelper
import app.util.ViewUtils
import com.lantefen.mobil.R
import com.lantefen.mobil.core.network.RetroFitManager
import com.lantefen.mobil.core.network.bexrequests.QueryTransferRequest
import com.lantefen.mobil.views.BEXTextView
import org.koin.android.ext.android.inject
import payment.state.HomeState
import payment.state.UserStorage

class SendMoneyQrLandingFragment : BaseFragment(), View.OnClickListener {

    /**
     * Read from the QR_ID_KEY argument with an empty-string default. It stays null when the
     * fragment has no arguments and is sent as is in QueryTransferRequest.
     */
    var qrId: String? = null

    /**
     * The three dependencies are resolved lazily through Koin on first access.
     */
    val sessionState: UserStorage by inject()
    val viewModel: HomeState by inject()
    val retrofitManager: RetroFitManager by inject()
    /**
     * Assigned at the end of onCreateView; onClick and TransferQueryCallback read it, so touching
     * it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSendMoneyQrLandingBinding

    /**
     * Behaves like the cancel button: the home state is reset, the host activity is finished and
     * true is returned.
     */
    override fun hideKeyboard(): Boolean {
        viewModel.reset()
        activity?.finish()
        return true
    }

    override fun onClick(view: View?) {
        // Matching is by view identity against the bound buttons; clicks from any other view are
        // ignored.
        when (view) {
            binding.continueBtn -> {
                navigateTo(CardSelectFragment(), false, false)
            }
            binding.cancelBtn -> {
                viewModel.reset()
                activity?.finish()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent and no attach, so the root's layout_ attributes are not turned
        // into layout params here; the view is returned for the framework to attach.
        val view = inflater.inflate(R.layout.fragment_send_money_qr_landing, null, false)

        // Each required view is looked up by id, and a missing one throws NullPointerException
        // naming the resource. A layout change therefore fails here at creation instead of later
        // inside the query callback.
        val autofitAmount = view.findViewById<AppCompatTextView?>(R.id.autofit_amount)
        if (autofitAmount == null) {
            val missingId = view.resources.getResourceName(R.id.autofit_amount)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        val autofitCardNo = view.findViewById<BEXTextView?>(R.id.autofit_card_no)
        if (autofitCardNo == null) {
            val missingId = view.resources.getResourceName(R.id.autofit_card_no)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        val cancelBtn = view.findViewById<AppCompatButton?>(R.id.cancel_btn)
        if (cancelBtn == null) {
            val missingId = view.resources.getResourceName(R.id.cancel_btn)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        val continueBtn = view.findViewById<AppCompatButton?>(R.id.continue_btn)
        if (continueBtn == null) {
            val missingId = view.resources.getResourceName(R.id.continue_btn)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        val greenarrow = view.findViewById<AppCompatImageView?>(R.id.greenarrow)
        if (greenarrow == null) {
            val missingId = view.resources.getResourceName(R.id.greenarrow)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        val greenball = view.findViewById<AppCompatImageView?>(R.id.greenball)
        if (greenball == null) {
            val missingId = view.resources.getResourceName(R.id.greenball)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        val greencard = view.findViewById<AppCompatImageView?>(R.id.greencard)
        if (greencard == null) {
            val missingId = view.resources.getResourceName(R.id.greencard)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        // The included toolbar is found as a plain View and bound separately; the binding exposes
        // it as incToolbar.
        val incToolbar = view.findViewById<View?>(R.id.inc_toolbar)
        if (incToolbar == null) {
            val missingId = view.resources.getResourceName(R.id.inc_toolbar)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val toolbarBinding = ToolbarBinding.bind(incToolbar)

        val middlePaneRl = view.findViewById<RelativeLayout?>(R.id.middle_pane_rl)
        if (middlePaneRl == null) {
            val missingId = view.resources.getResourceName(R.id.middle_pane_rl)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        val qrLandingUpperInfo = view.findViewById<AppCompatTextView?>(R.id.qr_landing_upper_info)
        if (qrLandingUpperInfo == null) {
            val missingId = view.resources.getResourceName(R.id.qr_landing_upper_info)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        // The root must be a RelativeLayout or the cast throws ClassCastException; the arguments
        // follow the binding constructor's parameter order.
        binding = FragmentSendMoneyQrLandingBinding(
            view as RelativeLayout,
            autofitAmount,
            autofitCardNo,
            cancelBtn,
            continueBtn,
            greenarrow,
            greenball,
            greencard,
            toolbarBinding,
            middlePaneRl,
            qrLandingUpperInfo
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Of the argument values, only qrId is kept.
        if (arguments != null) {
            requireArguments().getString("LINK_ID_KEY", "")
            qrId = requireArguments().getString("QR_ID_KEY", "")
            requireArguments().getInt("TYPE_KEY", 0)
        }

        setHasOptionsMenu(true)

        val toolbar = binding.incToolbar.tlbrGreen
        toolbar.setTitle(R.string.money_transfer_title)
        val activity = activity
        // The toolbar becomes the support action bar with an up arrow only when the host is an
        // AppCompatActivity; otherwise it only gets its title.
        if (activity is ToolbarActivity) {
            activity.setSupportActionBar(toolbar)
            val actionBarHandle: ActionBarHandle? = activity.supportActionBar
            actionBarHandle?.setDisplayHomeAsUpEnabled(true)
        }

        hideProgress()

        // userStorage must be non-null. It is reset before the request goes out, so the reset
        // always precedes the callback's writes to its transfer requests.
        viewModel.userStorage!!.reset()

        // The query carries the session token plus the user id and qrId. TransferQueryCallback
        // fills the screen on success or shows an alert on error.
        ApiCallHelper.subscribeWithCallbacks(
            retrofitManager.requestQueryTransfer(
                sessionState.sessionToken,
                QueryTransferRequest(sessionState.userId, qrId)
            ),
            context,
            TransferQueryCallback(this)
        )

        // Both buttons are routed to this fragment's onClick, so they become active while the
        // query may still be pending.
        ViewUtils.setOnClick(this, binding.continueBtn)
        ViewUtils.setOnClick(this, binding.cancelBtn)
    }

    companion object {

        /**
         * JvmField exposes this to Java as a static field instead of through a companion getter.
         */
        @JvmField
        val emptyArgs = Bundle()
    }
}
