package app.transfer

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentPagerAdapter
import app.listeners.EditorActionHandler
import app.listeners2.MessageListener
import app.push.DialogUtils
import com.lantefen.mobil.R
import databinding.SendMoneyBinding
import org.koin.android.ext.android.inject
import payment.state.HomeState

/**
 * Send money, step 1: the receiver's card number, typed in or taken from the last transfers (code 0)
 * or the saved recipients (code 1); then the amount step (TransferAmountFragment, entrance type 0).
 */
class SendMoneyFirstFragment : BaseFragment(), MessageListener {

    /**
     * This is set in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: SendMoneyBinding

    private val transferState: HomeState by inject()

    companion object {
        @JvmField
        val ENTRANCE_DEFAULT = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SendMoneyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbar = binding.incToolbar.tlbrGreen
        toolbar.setTitle(R.string.send_money_tab)
        (activity as? AppCompatActivity)?.apply {
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        val lastTransfers = LastTransfersFragment().also { it.transferActionHandler = this }
        val savedTransfers = SavedTransfersFragment().also { it.presenter = this }
        // Both pages are created once for each view. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
        // only the visible page reaches RESUMED. Page 0 shows last transfers and page 1 the saved
        // ones.
        binding.pager.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = 2
            override fun getItem(position: Int): BaseFragment = if (position == 0) lastTransfers else savedTransfers
            override fun getPageTitle(position: Int): CharSequence =
                getString(if (position == 0) R.string.last_transfers_tab else R.string.saved_transfers_tab)
        }
        binding.tabs.setupWithViewPager(binding.pager)

        // The input is prefilled from the shared transfer state, so coming back to this screen
        // shows the last chosen card.
        binding.cardInput.setText(transferState.userStorage.receiver)
        binding.cardInput.setOnEditorActionListener(EditorActionHandler(this, 2))
        binding.cardInput.onFocusChangeListener = FocusOpenListener(this)
        binding.opaqueOverlay.setOnClickListener { toggleOpaqueOverlay() }
        binding.sendMoneyContinueBtn.setOnClickListener { validateCardAndProceed() }
    }

    /** Puts the cursor at the end of the card number. */
    fun focusCardInput() {
        binding.cardInput.requestFocus()
        // When the text is null, the cursor goes to position 0.
        binding.cardInput.setSelection(binding.cardInput.text?.length ?: 0)
    }

    /**
     * While the card input has focus an opaque overlay covers the lists; a tap on the overlay closes
     * the keyboard and shows the lists again.
     */
    fun toggleOpaqueOverlay() {
        if (binding.opaqueOverlay.visibility == View.VISIBLE) {
            binding.opaqueOverlay.visibility = View.GONE
            // Focus is cleared before the keyboard is hidden through the input's window token.
            binding.cardInput.clearFocus()
            (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
                ?.hideSoftInputFromWindow(binding.cardInput.windowToken, 0)
        } else {
            binding.opaqueOverlay.visibility = View.VISIBLE
        }
    }

    /** A typed card number of 15 or 16 digits goes to the amount step; anything else is refused. */
    fun validateCardAndProceed() {
        // Only spaces are stripped. For example, "1234 5678 9012 3456" becomes 16 digits and
        // passes, but dashes stay and fail the check.
        val cardNo = binding.cardInput.text.toString().replace(" ", "")
        // isDigit accepts any Unicode digit, not only ASCII 0 to 9.
        if (cardNo.length !in 15..16 || !cardNo.all { it.isDigit() }) {
            DialogUtils.showErrorAlert(context, getString(R.string.transfer_invalid_receiver_card), false)
            return
        }
        proceed(cardNo, null, null)
    }

    /** Code 0: a row of the last transfers; code 1: a saved recipient. */
    override fun onMessage(code: Int, title: String, message: String) {
        // Any code other than 0 counts as a saved recipient. title carries the transaction id or
        // guide id, and message carries the card number.
        if (code == 0) proceed(message, title, null) else proceed(message, null, title)
    }

    private fun proceed(cardNo: String, repeatedTrxId: String?, guideId: String?) {
        val transfer = transferState.userStorage
        transfer.receiver = cardNo
        // sentFromSaved is true only on the saved-recipient path, where guideId is given.
        transfer.sentFromSaved = guideId != null
        // transferProceedRequest must already be set in the shared state, or the !! throws.
        transfer.transferProceedRequest!!.apply {
            receiverCardNumber = cardNo
            // Absent ids are stored as empty strings, never as null.
            this.repeatedTrxId = repeatedTrxId ?: ""
            this.guideId = guideId ?: ""
        }
        val fragment = TransferAmountFragment()
        // The amount step reads this entrance type; 0 is ENTRANCE_DEFAULT.
        fragment.arguments = Bundle().apply { putInt("amountEntranceType", ENTRANCE_DEFAULT) }
        navigateTo(fragment, false, false)
    }
}
