/*
 * Shows a sign-up form, checks what the user typed and sends a new-user check request once every
 * field passes. onCreateView looks up each child view, builds the binding by hand and must run
 * before onViewCreated or any watcher callback touches `binding`. The fragment is also the
 * TextWatcher on the phone field, and it rewrites the digits into a bracketed mask as the user
 * types. customerMode, savedPhone and tckn are stored in fields when validation succeeds, and
 * onViewCreated puts them back into the form when the view is rebuilt.
 */
package app.transfer

import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.adapters.SuggestionAdapter
import app.databinding.AddressFormBinding
import di.KoinContext
import app.listeners.CheckedChangeDispatcher
import app.push.AppAnalytics
import app.util.ApiCallHelper
import app.util.ViewUtils
import com.lantefen.mobil.R
import com.lantefen.mobil.core.network.RetroFitManager
import com.lantefen.mobil.core.network.bexrequests.CheckNewUserRequest
import com.google.android.material.textfield.TextInputLayout
import payment.state.WalletSession
import java.util.regex.Pattern

class RegisterFirstFragment : BaseFragment(), TextWatcher, View.OnClickListener {
    /**
     * Set only in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: AddressFormBinding
    companion object {
        /**
         * Used both as the resting offset of the shake animation and as the "nothing inserted"
         * value of `count` in onTextChanged.
         */
        const val DEFAULT_VALUE = 0
    }

    var customerMode = false
    var savedPhone = ""
    /**
     * Phone text from just before the current edit; a rejected edit is put back to this value.
     */
    var lastInput = ""
    /**
     * Guards against handling the same phone text twice, and against formatting the first text
     * typed into an empty field.
     */
    var previousPhone = ""
    var tckn = ""

    /**
     * Both services are fetched from Koin on first use, not when the fragment is built.
     */
    internal val registrationService: WalletSession by lazy {
        KoinContext.getKoin(this).get<WalletSession>(null, WalletSession::class, null)
    }

    private val retroFitManager: RetroFitManager by lazy {
        KoinContext.getKoin(this).get<RetroFitManager>(null, RetroFitManager::class, null)
    }

    override fun afterTextChanged(s: Editable?) {

    }

    /**
     * The watcher is only attached to the phone field, so `s` and `appedtPhone` hold the same
     * pre-edit text here.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        lastInput = s.toString()
        previousPhone = binding.appedtPhone.text.toString()
    }

    override fun onClick(view: View?) {
        if (view == binding.proceedNext) {
            AppAnalytics.logEvent("RegisterContinueClicked")
            var valid = true
            val context = context
            // `and` does not short-circuit, so every validator runs and shows its own error even
            // after an earlier one fails.
            valid = valid and KoinContext.validateEmail(context, binding.appedtEmail, binding.txtinpEmail)

            // With the box unchecked the field goes through validateTckn; with it checked, only a
            // non-empty value is required.
            if (!binding.notTcCheck.isChecked) {
                val context1 = context
                val result = KoinContext.validateTckn(context1, binding.appedtTckn, binding.txtinpTckn)

                if (!result) {
                    // The field shakes sideways with shrinking offsets and comes to rest at 0
                    // after 500 ms.
                    val animation = ObjectAnimator.ofFloat(binding.txtinpTckn, "translationX", 0F, 25F, -25F, 25F, -25F, 15F, -15F, 6F, -6F, DEFAULT_VALUE.toFloat())
                    animation.duration = 500
                    animation.start()
                    valid = false
                }
            } else {
                val context1 = context
                val tckn = binding.appedtTckn
                val customerCode = binding.txtinpTckn

                if (ViewUtils.normalizeText(tckn.text.toString(), false).isEmpty()) {
                    customerCode.error = context1?.getString(R.string.validator_message_customer_not_valid)
                    val animation = ObjectAnimator.ofFloat(binding.txtinpTckn, "translationX", 0F, 25F, -25F, 25F, -25F, 15F, -15F, 6F, -6F, DEFAULT_VALUE.toFloat())
                    animation.duration = 500
                    animation.start()
                    valid = false
                }
            }

            val context2 = context
            valid = valid and KoinContext.validatePhone(context2, binding.appedtPhone, binding.txtinpPhone)

            val context3 = context
            valid = valid and KoinContext.validatePassword(context3, binding.appedtPass, binding.txtinpPass)

            if (valid) {
                customerMode = binding.notTcCheck.isChecked
                tckn = binding.appedtTckn.text.toString()
                savedPhone = binding.appedtPhone.text.toString()
                val email = binding.appedtEmail.text.toString().trim()
                val tcknVal = binding.appedtTckn.text.toString()
                // Strips the mask, so "(555)123 45 67" becomes "5551234567".
                val msisdn = binding.appedtPhone.text.toString().replace(" ", "").replace("(", "").replace(")", "")
                val isTc = !binding.notTcCheck.isChecked
                hideProgress()
                // RegisterCardCallback receives this fragment and the same values that were sent,
                // so it handles the reply.
                ApiCallHelper.subscribeWithCallbacks(retroFitManager.requestCheckNewUser(CheckNewUserRequest(msisdn, tcknVal, email, isTc)), context, RegisterCardCallback(this, email, tcknVal, msisdn, isTc))
            }
        } else if (view == binding.appibtnEye) {
            val btneye = binding.appibtnEye
            val password = binding.appedtPass

            // A null transformation method means the password is visible, so each tap switches
            // between shown and hidden.
            if (password.transformationMethod != null) {
                password.transformationMethod = null
                btneye.setImageResource(R.drawable.reg_open_eye)
            } else {
                password.transformationMethod = PasswordTransformationMethod()
                btneye.setImageResource(R.drawable.reg_eye)
            }

            // Puts the caret back at the end after the transformation method is swapped.
            password.setSelection(password.text!!.length)
        } else if (view == binding.notTcCheckText) {
            // Tapping the label toggles the checkbox, which also fires its checked-change
            // listener.
            binding.notTcCheck.performClick()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_register_first, null, false)

        // Every child of the layout is required; a missing one fails with its resource name
        fun <T : View> requireView(id: Int): T =
                rootView.findViewById<T>(id)
                        ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        val appedtEmail = requireView<AppCompatAutoCompleteTextView>(R.id.appedt_email)
        val appedtPass = requireView<AppCompatEditText>(R.id.appedt_pass)
        val appedtPhone = requireView<AppCompatEditText>(R.id.appedt_phone)
        val appedtTckn = requireView<AppCompatEditText>(R.id.appedt_tckn)
        val appibtnEye = requireView<AppCompatImageButton>(R.id.appibtn_eye)
        // The logo and the checkbox row are looked up only to prove they exist; the binding does
        // not keep them.
        requireView<AppCompatImageView>(R.id.logo)
        val notTcCheck = requireView<AppCompatCheckBox>(R.id.not_tc_check)
        requireView<RelativeLayout>(R.id.not_tc_check_rl)
        val notTcCheckText = requireView<AppCompatTextView>(R.id.not_tc_check_text)
        val proceedNext = requireView<AppCompatButton>(R.id.proceed_next)
        val txtinpEmail = requireView<TextInputLayout>(R.id.txtinp_email)
        val txtinpPass = requireView<TextInputLayout>(R.id.txtinp_pass)
        val txtinpPhone = requireView<TextInputLayout>(R.id.txtinp_phone)
        val txtinpTckn = requireView<TextInputLayout>(R.id.txtinp_tckn)
        val upperLabel = requireView<AppCompatTextView>(R.id.upper_label)

        // Assumes the layout root is a RelativeLayout; any other root throws ClassCastException.
        val paramview = rootView as RelativeLayout

        binding = AddressFormBinding(
                paramview,
                appedtEmail,
                appedtPass,
                appedtPhone,
                appedtTckn,
                appibtnEye,
                notTcCheck,
                notTcCheckText,
                proceedNext,
                txtinpEmail,
                txtinpPass,
                txtinpPhone,
                txtinpTckn,
                upperLabel
        )

        return paramview
    }

    override fun hideKeyboard(): Boolean = false

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Any phone edit clears the earlier phone error right away.
        binding.txtinpPhone.isErrorEnabled = false
        binding.txtinpPhone.error = null

        if (s == null || s == getString(R.string.default_phone_number) || s.toString() == previousPhone || s.isNotEmpty() && previousPhone.isEmpty()) {
            return
        }

        previousPhone = s.toString()
        // Detached so the setText calls below don't re-enter this method; both branches attach it
        // again.
        binding.appedtPhone.removeTextChangedListener(this)

        // Edits that start at index 0 or 1, or that leave more than 14 characters, fall to the
        // else branch and are undone.
        if (start >= 2 && s.length <= 14) {
            var editText = s.toString()
            // The three replacements strip "(", ")" and spaces, leaving only the typed characters.
            val pattern2 = Pattern.compile("\\(")
            var matcher2 = pattern2.matcher(editText)
            var formatted = matcher2.replaceAll("")
            val pattern5 = Pattern.compile("\\)")
            val matcher5 = pattern5.matcher(formatted)
            formatted = matcher5.replaceAll("")
            val pattern3 = Pattern.compile(" ")
            matcher2 = pattern3.matcher(formatted)
            formatted = matcher2.replaceAll("")
            var newString = "("

            // Rebuild the digits into the "(xxx) xxx xx xx" mask
            for (aFormattted in formatted) {
                newString += aFormattted
                // Tracing ten digits gives "(555)" at length 5, "(555)123 " at 9, "(555)123 45 "
                // at 12, and finally "(555)123 45 67", which is 14 characters.
                when (newString.length) {
                    4 -> newString += ")"
                    8 -> newString += " "
                    11 -> newString += " "
                }
            }

            editText = newString

            var position = start
            val lastElement = editText.last()

            // An edit starting at 4, 8 or 11 lands where a separator gets inserted, so the caret
            // moves one step past it unless the text ends in that separator.
            if (start == 4
                    || start == 8
                    || start == 11) {
                if (!(lastElement == ' ' || lastElement == ')')) {
                    position++
                }
            }

            binding.appedtPhone.setText(editText)

            // A non-zero count means characters were inserted, so the caret moves one step
            // forward. After a deletion the caret stays at `start`.
            if (count != DEFAULT_VALUE) {
                position++
            }

            binding.appedtPhone.setSelection(position)
            binding.appedtPhone.addTextChangedListener(this)
        } else {
            // Puts the pre-edit text back and moves the caret to the end.
            binding.appedtPhone.setText(lastInput)
            binding.appedtPhone.setSelection(binding.appedtPhone.text!!.length)
            binding.appedtPhone.addTextChangedListener(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.upperLabel.setText(R.string.register_upper_label1)
        binding.txtinpPass.isPasswordVisibilityToggleEnabled = false
        // Seeds the revert text with the saved phone. If there is none, the field shows the
        // default number instead.
        lastInput = savedPhone

        if (lastInput.isEmpty())
            binding.appedtPhone.setText(R.string.default_phone_number)

        binding.appedtPhone.setSelection(binding.appedtPhone.text!!.length)
        // Cleared, and the watcher is attached only after the default text is set, so that setText
        // is not formatted.
        previousPhone = ""
        binding.appedtPhone.addTextChangedListener(this)

        // Customer mode accepts up to 20 characters in the shared field; otherwise the limit is
        // 11.
        if (customerMode) {
            binding.txtinpTckn.hint = getString(R.string.register_label_customer)
            binding.appedtTckn.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(20))
        } else {
            binding.txtinpTckn.hint = getString(R.string.register_label_tckn)
            binding.appedtTckn.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(11))
        }

        val emails = resources.getStringArray(R.array.domains)
        val context = requireContext()
        val listEmail = ArrayList(emails.toList())
        binding.appedtEmail.setAdapter(SuggestionAdapter(context, listEmail))
        // The checkbox state and the tckn text are restored before their listeners are attached,
        // so the restore fires neither of them.
        binding.notTcCheck.isChecked = customerMode
        binding.appedtTckn.setText(tckn)
        binding.notTcCheck.setOnCheckedChangeListener(CheckedChangeDispatcher(this, 2))
        binding.appedtTckn.addTextChangedListener(ErrorResetWatcher(this))
        binding.appedtPass.addTextChangedListener(RequiredFieldWatcher(this))
        binding.appedtEmail.addTextChangedListener(ErrorClearingTextWatcher(this))
        // All three clicks go to onClick, which tells them apart by comparing the view.
        ViewUtils.setOnClick(this, binding.proceedNext)
        ViewUtils.setOnClick(this, binding.appibtnEye)
        ViewUtils.setOnClick(this, binding.notTcCheckText)
    }
}
