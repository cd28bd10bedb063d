/*
 * Collects a money amount in comma-decimal form with the currency symbol appended, then acts on it
 * according to the entrance type passed in the fragment arguments. A TextWatcher checks each edit
 * and sends either the edited text or the last accepted text to setAmountText. setAmountText
 * detaches the watcher while it rewrites the field, adds the suffix and sizes the text.
 * submitAmount pads the decimals and parses the value, then takes one of three paths: it stores
 * the amount and requests payment types, it sends a create-transfer request, or it returns the
 * amount to the calling activity. For entrance type 1, a checkbox can lock the field, and
 * submitting then uses 0.0.
 */
package app.transfer

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.RelativeSizeSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import com.lantefen.mobil.R
import com.lantefen.mobil.activities.ABase
import com.lantefen.mobil.core.network.RetroFitManager
import org.koin.android.ext.android.inject
import app.databinding.FragmentReceiveMoneyAmountBinding
import dialog.AlertDialogBuilder
import app.push.DialogUtils
import app.support.TextFormatter
import app.util.ApiCallHelper
import app.util.ViewUtils
import app.util.hideKeyboard
import payment.state.HomeState
import payment.state.UserStorage
import payment.state.WalletSession

class TransferAmountFragment : BaseFragment(), View.OnClickListener {
    lateinit var binding: FragmentReceiveMoneyAmountBinding

    /**
     * Set to true only by the checkbox listener for entrance type 1. While it is true,
     * submitAmount skips parsing and uses 0.0.
     */
    var amountDecided = false

    private val requestData: UserStorage by inject()
    val viewModel: HomeState by inject()
    val repository: WalletSession by inject()
    private val retrofit: RetroFitManager by inject()
    private val viewModelUserStorage get() = viewModel.userStorage
    /**
     * Read again on each access, so it follows the current context.
     */
    private val currencySymbol get() = context?.getString(R.string.tl) ?: ""
    /**
     * Holds the last text before an edit, without the symbol and with commas. The watcher restores
     * it when it rejects an edit.
     */
    private var previousAmount: String = ""

    companion object {
        /**
         * Kept in the companion object, so every instance shares one value. onViewCreated
         * overwrites it from the arguments.
         */
        var entranceType = -1
    }

    private val amountTextWatcher = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            // Captured before every change so that onTextChanged can revert to it.
            previousAmount = s.toString().replace(".", ",").replace(currencySymbol, "")
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Dots become commas, so either key types the decimal separator.
            var amountText = s.toString().replace(".", ",").replace(currencySymbol, "")

            amountText = when {
                amountText.isEmpty() -> {
                    // Empty text is left as it is. afterTextChanged then resets the field to "0".
                    return
                }
                // Any text that starts with a comma is replaced by "0,".
                amountText[0] == ',' -> {
                    "0,"
                }
                // A second comma rejects the edit. For example, "12,5," reverts to "12,5".
                amountText.count { it == ',' } > 1 -> {
                    previousAmount
                }
                // Drops one leading zero when no comma follows it: "05" becomes "5", while "0,5"
                // is kept.
                amountText[0] == '0' && amountText.length > 1 && amountText[1] != ',' -> {
                    amountText.substring(1)
                }
                // at most 2 decimal digits and 4 integer digits
                amountText.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().let {
                    // dropLastWhile removes the empty piece after a trailing comma, so "12,"
                    // splits to ["12"]. "12345" (five integer digits) and "12,345" (three
                    // decimals) both revert.
                    it.size == 2 && it[1].length > 2 || it.isNotEmpty() && it[0].length > 4
                } -> {
                    previousAmount
                }
                else -> {
                    amountText
                }
            }

            // The field is always rewritten, even when the text did not change, so the suffix and
            // the span are applied again.
            setAmountText(amountText)
        }

        override fun afterTextChanged(s: Editable) {
            // Deleting everything, or leaving only the symbol, resets the field to "0".
            if (s.toString().isEmpty() || s.toString() == currencySymbol) {
                setAmountText("0")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentReceiveMoneyAmountBinding.inflate(inflater)
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)

        val toolbar = binding.incToolbar.tlbrGreen
        toolbar.setTitle(R.string.money_transfer_amount_title)
        val activity = activity as? AppCompatActivity
        activity?.setSupportActionBar(toolbar)
        activity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        this.activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Cleared before the first setAmountText so that its blank-text check cannot use a value
        // from an earlier view.
        previousAmount = ""

        setAmountText("0")

        // Without arguments, the fragment navigates back and returns before any setup that depends
        // on the entrance type.
        arguments ?: run {
            (this.activity as? ABase)?.navigateBack("")
            return
        }

        // The default of -1 matches no label branch and takes the else branch below: the checkbox
        // is hidden and the stored amount is loaded.
        entranceType = requireArguments().getInt("amountEntranceType", -1)
        when (entranceType) {
            0 -> {
                binding.transferAmountLabel.text =
                    getString(R.string.transfer_amount_label)
            }
            1 -> {
                binding.transferAmountLabel.text =
                    getString(R.string.transfer_amount_label2)
            }
            2 -> {
                binding.transferAmountLabel.text =
                    getString(R.string.transfer_amount_label3)
            }
        }

        if (!amountDecided) {
            binding.transferAmountEt.run {
                // Posted so that focus and the keyboard are requested after the view is attached.
                post {
                    requestFocus()
                    (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(
                        InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY
                    )
                }
            }
        }
        binding.transferAmountEt.run {
            imeOptions = EditorInfo.IME_ACTION_DONE
            // Only Enter key events hide the keyboard and are consumed. An IME action that arrives
            // without a key event returns false.
            setOnEditorActionListener { v, actionId, event ->
                if (event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                    (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).run {
                        hideSoftInputFromWindow(windowToken, 0)
                    }
                    return@setOnEditorActionListener true
                }
                false
            }
            setOnTouchListener { _, _ ->
                false
            }
        }
        ViewUtils.setOnClick(this, binding.transferContinueBtn)

        if (entranceType == 1) {
            // Both branches run posted on the field's queue. The amountDecided guards make a
            // repeated callback for the same state do nothing.
            binding.amountDeciderCheckbox.setOnCheckedChangeListener { buttonView, isChecked ->
                binding.transferAmountEt.post {
                    if (isChecked) {
                        if (!amountDecided) {
                            amountDecided = true
                            binding.transferAmountEt.hideKeyboard()
                            binding.transferAmountEt.isFocusable = false
                            binding.transferAmountEt.isFocusableInTouchMode = false
                            binding.transferAmountEt.isClickable = false
                            binding.transferAmountEt.isLongClickable = false
                            binding.transferAmountEt.isCursorVisible = false
                            binding.transferAmountEt.keyListener = null
                        }
                    } else {
                        if (amountDecided) {
                            amountDecided = false
                            binding.transferAmountEt.isFocusable = true
                            binding.transferAmountEt.isFocusableInTouchMode = true
                            binding.transferAmountEt.isClickable = true
                            binding.transferAmountEt.isLongClickable = true
                            binding.transferAmountEt.isCursorVisible = true
                            binding.transferAmountEt.requestFocus()
                            (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(
                                InputMethodManager.SHOW_FORCED,
                                InputMethodManager.HIDE_IMPLICIT_ONLY
                            )
                            // Sends the current text back through setAmountText, so the suffix and
                            // the span are reapplied after unlocking.
                            binding.transferAmountEt.text.run {
                                setAmountText(toString().replace(currencySymbol, ""))
                            }
                        }
                    }
                }
            }
        } else {
            ViewUtils.hide(binding.amountDeciderCheckbox)
            // Prefills the field from transferProceedRequest.amount when it is non-empty. Both the
            // storage and the request must be non-null here, or !! throws.
            if (!viewModelUserStorage!!.transferProceedRequest!!.amount.isNullOrEmpty()) {
                val normalizedAmount =
                    TextFormatter.normalizeAmount(viewModelUserStorage!!.transferProceedRequest!!.amount)
                // Falls back to "0" when normalization returns an empty string.
                if (normalizedAmount == "") {
                    setAmountText("0")
                } else {
                    setAmountText(normalizedAmount)
                }
            }
        }
    }

    fun submitAmount() {
        // A locked amount skips validation and uses 0.0.
        val amount = if (!amountDecided) {
            val amountText =
                binding.transferAmountEt.text.toString().replace(currencySymbol, "")
            val amountParts = amountText.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // Pads the text to two decimals: "12" becomes "12,00", "12,5" becomes "12,50", and
            // "12,50" stays as it is.
            val amountStr = when {
                amountParts.size < 2 -> {
                    amountText + ",00"
                }
                amountParts[1].length == 1 -> {
                    amountText + "0"
                }
                else -> {
                    amountText
                }
            }
            val finalAmount = TextFormatter.parseAmount(amountStr, true)

            // A non-positive amount shows an error and returns. Nothing is stored or sent.
            if (finalAmount <= 0) {
                DialogUtils.showErrorAlert(context, getString(R.string.wrong_amount), false)
                return
            }

            // Written for every entrance type whenever the field is not locked.
            viewModelUserStorage!!.createTransferRequest!!.amount = finalAmount
            finalAmount
        } else {
            0.0
        }

        when (entranceType) {
            0 -> {
                // "" + amount uses the Double's own text, for example "12.5", before normalizing
                // it.
                viewModelUserStorage!!.transferProceedRequest!!.amount = TextFormatter.normalizeAmount("" + amount)
                hideProgress()
                ApiCallHelper.subscribeWithCallbacks(
                    retrofit.requestGetPaymentTypes(
                        requestData.sessionToken,
                        requestData.userId
                    ), context,
                    PaymentTypesCallback(this@TransferAmountFragment)
                )
            }
            // Sends createTransferRequest with requestType 1. When the field is locked, its amount
            // keeps whatever value was stored on it earlier.
            1 -> {
                hideProgress()
                val createTransferRequest = viewModelUserStorage!!.createTransferRequest!!
                createTransferRequest.requestType = 1
                ApiCallHelper.subscribeWithCallbacks(
                    retrofit.requestCreateTransferReq(
                        requestData.sessionToken,
                        viewModelUserStorage!!.createTransferRequest
                    ), context,
                    CreateTransferCallback(this@TransferAmountFragment)
                )
            }
            2 -> {
                // A Double's text uses a dot, so 12.5 becomes "12,5" and is padded to "12,50", and
                // 12.0 becomes "12,0" and is padded to "12,00".
                val amountText = amount.toString().replace(".", ",")
                val amountParts = amountText.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val amountStr = when {
                    amountParts.size < 2 -> {
                        amountText + (if (amountText.contains(",")) "00" else "")
                    }
                    amountParts[1].length == 1 -> {
                        amountText + "0"
                    }
                    else -> {
                        amountText
                    }
                }
                if (TextFormatter.parseAmount(amountStr, true) <= 0) {
                    DialogUtils.showErrorAlert(activity, getString(R.string.wrong_amount), false)
                } else {
                    val returner = Bundle()
                    // Returns the comma-formatted amount under the key "amount" as RESULT_OK, then
                    // closes the activity.
                    returner.putString("amount", amountStr)
                    val resultIntent = Intent()
                    resultIntent.putExtras(returner)
                    binding.transferAmountEt.hideKeyboard()
                    activity?.setResult(Activity.RESULT_OK, resultIntent)
                    activity?.finish()
                }
            }
        }
    }


    fun setAmountText(amountText: String) {
        var finalAmountText = amountText
        // For blank input, when a non-blank previous amount exists, the last character is dropped.
        if (finalAmountText.trim().isEmpty() && finalAmountText.length <= previousAmount.length && previousAmount.trim().isNotEmpty()) {
            finalAmountText = finalAmountText.substring(0, finalAmountText.length - 1)
        }

        val finalAmountStr = finalAmountText + currencySymbol
        val spannableCombinedStr = SpannableString(finalAmountStr)
        // The span starts at the comma. For "12,50", the 0.7 size covers ",50" and the symbol.
        // Without a comma, "from" is the text length, so only the symbol is made smaller.
        val decimalIndex = finalAmountText.indexOf(",")
        // the decimal part and the currency symbol are drawn smaller
        val from = if (decimalIndex == -1 || finalAmountText.split(",".toRegex())
                .dropLastWhile { it.isEmpty() }.toTypedArray().isEmpty()
        ) {
            finalAmountText.length
        } else
            decimalIndex
        spannableCombinedStr.setSpan(RelativeSizeSpan(0.7f), from, finalAmountStr.length, 33)

        // Removing the watcher around setText stops this programmatic change from re-entering
        // onTextChanged, which would otherwise loop.
        binding.transferAmountEt.removeTextChangedListener(amountTextWatcher)
        binding.transferAmountEt.setText(spannableCombinedStr)
        binding.transferAmountEt.addTextChangedListener(amountTextWatcher)
        // Puts the cursor just before the symbol, so typing extends the number.
        binding.transferAmountEt.setSelection(finalAmountText.length)
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.transferContinueBtn -> {
                submitAmount()
            }
            binding.transferAmountEt -> {
                // Moves the cursor to the end of the whole text, including the symbol.
                binding.transferAmountEt.setSelection(binding.transferAmountEt.text.toString().length)
            }
        }
    }

    /**
     * Returns true only when it shows the cancel-confirmation dialog for entrance type 2. Every
     * other case returns false.
     */
    override fun hideKeyboard() : Boolean {
        binding.transferAmountEt.hideKeyboard()
        return if (entranceType == 2 && context != null) {
            AlertDialogBuilder(requireContext()).run {
                setTitle(R.string.warning_title)
                setMessage(R.string.cancel_payment_message)
                setCancelable(false)
                setPositiveButton(R.string.cancel_button) { _, _ ->
                    activity?.finish()
                }
                setNegativeButton(R.string.close) { dialog, _ ->
                    dialog.dismiss()
                }
                show()
            }
            true
        } else if (entranceType == 0
            && viewModelUserStorage?.transferProceedRequest?.transferRequestId.isNullOrEmpty()) {
            viewModelUserStorage!!.transferProceedRequest!!.amount = ""
            false
        } else {
            false
        }
    }
}
