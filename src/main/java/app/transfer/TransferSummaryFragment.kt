/*
 * Shows a summary of a pending money transfer taken from the HomeState's userStorage, and on
 * confirmation launches the AOTPTransfer activity. onViewCreated normalizes the response's amount
 * and commission in place, fills four summary fields with the cardholder name, those values and
 * their sum, and attaches the listeners. onClick may then mark the stored request for saving to
 * the guide before launching. Both methods throw if userStorage is null.
 */
package app.transfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.dispatch.DispatchRunnable
import app.listeners.CheckedChangeDispatcher
import app.support.TextFormatter
import app.util.ViewUtils
import com.lantefen.mobil.R
import com.lantefen.mobil.activities.AOTPTransfer
import com.lantefen.mobil.activities.ActivityLauncher
import com.lantefen.mobil.core.network.bexresponses.TransferProceedResponse
import databinding.FragmentSummaryBinding
import org.koin.android.ext.android.getKoin
import payment.state.HomeState
import java.text.DecimalFormat
import java.util.regex.Matcher
import java.util.regex.Pattern

class TransferSummaryFragment : BaseFragment(), View.OnClickListener {

    /**
     * HomeState is fetched from Koin on first use of value and reused afterwards.
     */
    private val viewModelLazy = lazy { getKoin().get<HomeState>() }
    lateinit var binding: FragmentSummaryBinding

    private var transferResponse: TransferProceedResponse? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent, so no layout params come from the container; the binding is
        // kept for the later callbacks.
        val view = inflater.inflate(R.layout.fragment_send_money_summary, null, false)
        return FragmentSummaryBinding.bind(view).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        val toolbar = binding.incToolbar.tlbrGreen as Toolbar
        toolbar.setTitle(R.string.money_transfer_summary_title)

        val activity = activity
        val toolbarActivity = if (activity is AppCompatActivity) activity else null
        toolbarActivity?.setSupportActionBar(toolbar)

        val actionBarHandle = toolbarActivity?.supportActionBar
        actionBarHandle?.setHomeButtonEnabled(true)

        val transferObject = viewModelLazy.value.userStorage!!

        transferResponse = transferObject.transferProceedResponse

        if (transferResponse != null) {
            transferResponse?.let {
                // The normalized values are written back onto the stored response, so later
                // readers see them too.
                val fee = TextFormatter.normalizeAmount(it.amount)
                val amount = TextFormatter.normalizeAmount(it.commisionAmount)
                it.amount = fee
                it.commisionAmount = amount


                // E.g. parsed values 100.0 and 2.5 sum to 102.5, which the #0.00 pattern formats
                // as 102.50, using the default locale's separator, before normalizing.
                val totalAmount = TextFormatter.parseAmount(fee, true) + TextFormatter.parseAmount(amount, true)
                TextFormatter.normalizeAmount("$totalAmount")
                val total: String = TextFormatter.normalizeAmount(DecimalFormat("#0.00").format(totalAmount))
                // Trims control characters and spaces, like Java's String.trim()
                val cardOwner: String = it.maskedCardholderName!!.trim { ch -> ch <= ' ' }

                binding.summaryField1.text = cardOwner
                // Without a context the currency text is passed as an empty string.
                binding.summaryField2.text = getString(R.string.two_text_with_blank, fee, if (context == null) "" else context?.getString(R.string.tl))
                binding.summaryField3.text = getString(R.string.two_text_with_blank, amount, if (context == null) "" else context?.getString(R.string.tl))
                binding.summaryField4.text = getString(R.string.two_text_with_blank, total, if (context == null) "" else context?.getString(R.string.tl))

                // The save option is offered only when the transfer was not started from a saved
                // entry.
                binding.saveCheckbox.visibility = if (transferObject.sentFromSaved) View.GONE else View.VISIBLE
                transferObject.transferProceedResponse = transferResponse

                // Listeners are attached only when a response exists; otherwise the fields stay
                // empty and the continue button gets no click handling here.
                ViewUtils.setOnClick(this, binding.transferContinueBtn)

                binding.appedtGuideName.addTextChangedListener(ErrorClearingWatcher3(this))

                binding.saveCheckbox.setOnCheckedChangeListener(CheckedChangeDispatcher(this, 4))

            }
            return
        }
        hideKeyboard()
    }


    override fun onClick(v: View?) {

        if (v == binding.transferContinueBtn) {
            if (binding.txtinpGuideName.visibility == View.VISIBLE) {
                val giveText = binding.appedtGuideName.text.toString()
                // Only plain spaces are stripped for this check, so a value of three spaces
                // becomes empty and is rejected, while a tab counts as content.
                val mat: Matcher = Pattern.compile(" ").matcher(giveText)
                val giveText2 = mat.replaceAll("")
                // A guide name made only of spaces is rejected
                if (giveText2 == "") {
                    val errorMsg: String = getString(R.string.transfer_save_warning)
                    binding.txtinpGuideName.error = errorMsg
                    // Returning leaves the request untouched and skips the launch.
                    return
                }
                val transferObject = viewModelLazy.value.userStorage!!
                val phoneTransferRequest = transferObject.transferProceedRequest!!
                phoneTransferRequest.addToGuide = true
                // The alias is stored as typed, spaces included, not the stripped copy.
                phoneTransferRequest.guideAlias = binding.appedtGuideName.text.toString()

            }
            binding.appedtGuideName.post(DispatchRunnable(binding.appedtGuideName, 7))

            // Reached whenever the guide name passed or was not checked.
            ActivityLauncher.launch(10, activity, AOTPTransfer::class.java)

        }
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
