/*
 * Shows the user's consumers in a list and sends a fast-pay change whenever one of their switches
 * is toggled. onViewCreated reads a ConsumerInfoResponse from the arguments under
 * "CONSUMER_INFO_RESPONSE_KEY" and hands its consumerInfos to FastPayAdapter, with this fragment
 * as the listener. The adapter calls onConsumerSwitchChanged, which posts a SetConsumerRequest and
 * passes the consumer and its requested state to ConsumerResponseCallback. binding is set in
 * onCreateView and must exist before either of these runs.
 */
package app.transfer

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import app.adapters.FastPaySettingsAdapter as FastPayAdapter
import androidx.appcompat.app.AppCompatActivity as ToolbarActivity
import app.util.ApiCallHelper
import util2.ViewFinder as ViewLookup
import com.lantefen.mobil.R
import com.lantefen.mobil.core.network.RetroFitManager
import com.lantefen.mobil.core.network.bexdomain.ConsumerResponseInfo
import com.lantefen.mobil.core.network.bexrequests.SetConsumerRequest
import com.lantefen.mobil.core.network.bexresponses.ConsumerInfoResponse
import com.facebook.ToolbarBinding
import com.lantefen.mobil.databinding.FragmentFastpaySettingsBinding
import org.koin.android.ext.android.inject
import payment.state.UserStorage

/**
 * Lists the user's fast-pay consumers and toggles fast-pay for each of them.
 */
open class FastPaySettingsFragment : BaseFragment(), FastPayAdapter.ConsumerSwitchListener {

    /**
     * Stays null if the fragment has no arguments or the key is absent; in that case no adapter is
     * set.
     */
    var consumerInfo: ConsumerInfoResponse? = null
    private val session by inject<UserStorage>()
    private val api by inject<RetroFitManager>()

    lateinit var binding: FragmentFastpaySettingsBinding

    /**
     * The boolean is sent as an integer, so turning a switch on sends 1 and turning it off sends
     * 0, together with the consumer's consumerId and uid.
     */
    final override fun onConsumerSwitchChanged(
        consumer: ConsumerResponseInfo,
        isFastPay: Boolean
    ) {
        hideProgress()
        ApiCallHelper.subscribeWithCallbacks(
            api.requestSetFastPayList(
                session.sessionToken,
                SetConsumerRequest(
                    consumer.consumerId,
                    if (isFastPay) 1 else 0,
                    consumer.uid
                )
            ),
            context,
            ConsumerResponseCallback(this, consumer, isFastPay)
        )
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_fastpay_settings, null, false)
        // Each required child view is looked up in turn; the id of a missing one is reported
        var id = R.id.fastPayRecyclerView
        // The nullable cast covers only a missing view; a non-RecyclerView with this id throws
        // ClassCastException instead.
        val recycler = ViewLookup.findChildViewById<View>(view, id) as RecyclerView?
        if (recycler != null) {
            id = R.id.inc_toolbar
            val incToolbarView = ViewLookup.findChildViewById<View>(view, id)
            if (incToolbarView != null) {
                val incToolbar = ToolbarBinding.bind(incToolbarView)
                // The layout's root must be a LinearLayout for this cast to succeed.
                binding = FragmentFastpaySettingsBinding(view as LinearLayout, recycler, incToolbar)
                return binding.root
            }
        }
        // id names the first view that failed the lookup, either the recycler or the toolbar
        // include.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (arguments != null) {
            consumerInfo = requireArguments().getParcelable<Parcelable?>(
                "CONSUMER_INFO_RESPONSE_KEY"
            ) as ConsumerInfoResponse?
        }
        // The adapter is attached only when both the response and its list are non-null; otherwise
        // the recycler shows nothing.
        if (consumerInfo?.consumerInfos != null) {

            binding.fastPayRecyclerView.adapter = FastPayAdapter(
                requireContext(),
                consumerInfo!!.consumerInfos!!, this@FastPaySettingsFragment
            )
        }
        // 1 is DividerItemDecoration's VERTICAL orientation, which draws a line between stacked
        // rows.
        binding.fastPayRecyclerView.addItemDecoration(DividerItemDecoration(context, 1))

        setHasOptionsMenu(true)

        val toolbar = binding.incToolbar.tlbrGreen
        toolbar.setTitle(R.string.fast_pay_title)
        val activity: FragmentActivity? = getActivity()
        (activity as? ToolbarActivity)?.setSupportActionBar(toolbar)
        (activity as? ToolbarActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
