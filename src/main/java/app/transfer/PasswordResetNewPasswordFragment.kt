/*
 * Runs the last step of a password reset. The user enters a new password, the code sent to them
 * and, when needed, an ID number; these are checked locally and then sent in the reset request.
 * onViewCreated reads the arguments into the username, reset type, masked contact and request, and
 * decides whether the ID field is shown. onClick validates the inputs, fills the request and sends
 * it. On success it either shows an agreement dialog or calls finishPasswordReset, which saves the
 * encoded credentials and completes the login; on error it clears the back stack and shows the
 * message.
 */
package app.transfer

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageButton
import app.callbacks.LoginManager
import di.KoinContext
import app.listeners.ConfirmClickHandler
import app.listeners.DialogClickHandler
import app.network.callbacks.ResponseCallback
import app.push.DialogUtils
import app.support.SecurePrefs
import app.util.ApiCallHelper
import app.util.ViewUtils
import com.lantefen.mobil.R
import com.lantefen.mobil.activities.ABase
import com.lantefen.mobil.core.network.RetroFitManager
import com.lantefen.mobil.core.network.bexrequests.ValidateMsisdnForgetPasswordRequest
import com.lantefen.mobil.core.network.bexresponses.BaseResponse
import com.lantefen.mobil.core.network.bexresponses.LoginResponse
import com.lantefen.mobil.core.network.models.enums.PasswordCompleteType
import com.lantefen.mobil.databinding.FragmentPasswordReset3Binding
import org.koin.android.ext.android.inject
import payment.state.UserStorage
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.regex.Pattern

class PasswordResetNewPasswordFragment: BaseFragment(), View.OnClickListener {

    private var username: String? = null
    private var passwordType: PasswordCompleteType? = null
    private var phoneOrEmail: String? = null
    /**
     * Request carried in from the arguments. onClick writes the ID number, new password and code
     * into it before sending, so when it is null nothing is sent.
     */
    private var request: ValidateMsisdnForgetPasswordRequest? = null
    private val stateModel: UserStorage by inject()
    private val validationModel: SecurePrefs by inject()

    val retroFitManager: RetroFitManager by inject()

    override fun hideKeyboard(): Boolean {
        return false;
    }

    /**
     * Stays true when there are no arguments at all. When arguments exist but lack the key,
     * getBoolean reads false, which hides the ID field.
     */
    private var tcknRequired = true
    private lateinit var binding: FragmentPasswordReset3Binding

    companion object {
        private const val DEFAULT_FLAG = 0

        /**
         * Static, so it can be reached with only the fragment and the response. It reads the
         * fragment's binding, so the view must still exist when it runs.
         */
        @JvmStatic
        fun finishPasswordReset(fragment: PasswordResetNewPasswordFragment, loginResponse: LoginResponse) {
            val up = try {
                // The password is URL-encoded as UTF-8 before it is stored, e.g. "a b&c" becomes
                // "a+b%26c". If the encoding is refused, the stored value is empty.
                URLEncoder.encode(fragment.binding.appedtNewPass.text.toString(), "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                ""
            }

            fragment.stateModel.apply {
                un = fragment.username ?: ""
                this.up = up
            }

            // True only for an 11-digit username not starting with 0: "12345678901" gives true,
            // while "01234567890" and "user@x" give false. The username must be non-null at this
            // point.
            fragment.validationModel.setFlag(Pattern.compile("[1-9][0-9]{10}").matcher(fragment.username!!).matches())

            // Login completion runs only when the host activity is an ABase; otherwise the
            // credentials are saved but no login follows.
            if (fragment.activity is ABase) {
                LoginManager.completeLogin(fragment.activity as ABase, loginResponse)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentPasswordReset3Binding.inflate(inflater)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Masking is reapplied on each resume, so a password revealed with the eye button is
        // hidden again when the fragment returns.
        binding.appedtNewPass.transformationMethod = PasswordTransformationMethod()

        // The cursor is moved only when the field has focus and holds text, since DEFAULT_FLAG is
        // 0.
        if (binding.appedtNewPass.hasFocus()) {
            val length: Int = binding.appedtNewPass.text!!.length

            if (length > DEFAULT_FLAG) {
                // set selection to the end of the text
                binding.appedtNewPass.setSelection(length)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (arguments != null) {
            username = requireArguments().getString("USERNAME_KEY")
            passwordType = requireArguments().getParcelable("PASSWORD_TYPE_KEY")
            request = requireArguments().getParcelable("REQUEST_KEY")
            phoneOrEmail = requireArguments().getString("PHONE_EMAIL_KEY")
            tcknRequired = requireArguments().getBoolean("TCKN_REQUIRED_KEY")
        }

        // the ID number is already known or not needed, so its field is hidden
        if (!request?.idNo.isNullOrEmpty() || !tcknRequired) {
            ViewUtils.hide(binding.txtinpTckn)
        }

        // Masks the 4th to 6th characters of the phone number, e.g. "05321234567" becomes
        // "053***34567". The number needs at least six characters, or the indexing throws.
        if (passwordType == PasswordCompleteType.PHONE && !phoneOrEmail.isNullOrEmpty()) {
            val phoneChare = phoneOrEmail!!.toCharArray()
            phoneChare[3] = '*'
            phoneChare[4] = '*'
            phoneChare[5] = '*'
            phoneOrEmail = String(phoneChare)
        }

        val labelType =
            if (passwordType == PasswordCompleteType.PHONE) R.string.phone_label_pass_reset else R.string.email_label_pass_reset
        // The label combines the masked contact with phone or email wording; any type other than
        // PHONE gets the email wording.
        val label = getString(R.string.code_pass_res, phoneOrEmail, getString(labelType))
        binding.topLabel.text = label

        binding.appedtNewPass.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // not implemented
            }

            // Each edit clears the field's earlier error, and the eye button is shown only while
            // the password field has text.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.txtinpNewPass.isErrorEnabled = false
                binding.txtinpNewPass.error = null

                if (binding.appedtNewPass.length() >= 1) {
                    ViewUtils.show(binding.appibtnEye)
                } else {
                    ViewUtils.hide(binding.appibtnEye)
                }
            }

            override fun afterTextChanged(s: Editable) {
                // not implemented
            }
        })

        // Editing a field clears only its own error, so messages from the last Continue tap
        // disappear as the user types.
        binding.appedtCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // not implemented
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.txtinpCode.isErrorEnabled = false
                binding.txtinpCode.error = null
            }

            override fun afterTextChanged(s: Editable) {
                // not implemented
            }
        })

        binding.appedtTckn.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // not implemented
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.txtinpTckn.isErrorEnabled = false
                binding.txtinpTckn.error = null
            }

            override fun afterTextChanged(s: Editable) {
                // not implemented
            }
        })

        ViewUtils.setOnClick(this, binding.appibtnEye)
        ViewUtils.setOnClick(this, binding.appcmpbtnContinue3)

    }

    override fun onClick(v: View) {
        when (v) {
            binding.appibtnEye -> {
                val eyeView = v as AppCompatImageButton?;
                val textInputLayout = binding.appedtNewPass
                // A transformation being present means the text is masked, so the tap reveals it
                // and swaps the icon; otherwise masking and the other icon are restored.
                if (textInputLayout.transformationMethod != null) {
                    textInputLayout.transformationMethod = null
                    eyeView!!.setImageResource(2131231023);
                } else {
                    textInputLayout.transformationMethod = PasswordTransformationMethod()
                    eyeView!!.setImageResource(2131231024);
                }
                // After each toggle the cursor is placed at the end of the text.
                val position = textInputLayout.text!!.length
                textInputLayout.setSelection(position);
            }

            binding.appcmpbtnContinue3 -> {
                // Kotlin's infix and does not short-circuit, so both validators always run and
                // both fields can show their errors together.
                val bothPassOkey:Boolean = KoinContext.validatePassword(context, binding.appedtNewPass, binding.txtinpNewPass) and
                        KoinContext.validateCode(
                            context, binding.appedtCode, binding.txtinpCode
                        )

                var totalOkey = bothPassOkey

                //TCKN is enabled
                if (binding.txtinpTckn.visibility == View.VISIBLE) {
                    totalOkey = totalOkey and KoinContext.validateTckn(
                        context,
                        binding.appedtTckn,
                        binding.txtinpTckn
                    )
                    // A valid ID number is written into the request; if any check fails, idNo is
                    // set to an empty string instead.
                    if (totalOkey) {
                        request?.idNo = binding.appedtTckn.text.toString()
                    } else {
                        request?.idNo = ""
                    }
                }

                // Nothing is sent unless every visible field passes and a request was passed in
                // through the arguments.
                if (totalOkey && null != request) {

                    request!!.newPwd = binding.appedtNewPass.text.toString()
                    request!!.code = binding.appedtCode.text.toString()

                    hideProgress()
                    ApiCallHelper.subscribeWithCallbacks(
                        retroFitManager.requestValidateMsisdnForgetPassword(request),
                        context,
                        object : ResponseCallback<BaseResponse> {
                            override fun onSuccess(response: BaseResponse) {
                                // The success body is cast to LoginResponse, so this call must
                                // return that type.
                                val loginResponse = response as LoginResponse

                                Toast.makeText(
                                    context, getString(R.string.password_successfully_changed),
                                    Toast.LENGTH_SHORT
                                ).show()

                                val agreements =
                                    loginResponse.agreementURL
                                // When an agreement URL is present, the dialog's handlers receive
                                // this fragment and the response, and what happens next is left to
                                // them. Without a URL, the reset finishes at once.
                                if (!agreements.isNullOrEmpty()) {
                                    DialogUtils.showKvkAgreement(
                                        context, loginResponse.agreementURL!!,
                                        ConfirmClickHandler(
                                            5,
                                            this@PasswordResetNewPasswordFragment,
                                            loginResponse
                                        ),
                                        DialogClickHandler(
                                            this@PasswordResetNewPasswordFragment,
                                            8
                                        )
                                    )
                                } else {

                                    finishPasswordReset(this@PasswordResetNewPasswordFragment, loginResponse)
                                }
                            }

                            override fun onError(response: BaseResponse, code: String, message: String) {
                                val baseResponse = response as LoginResponse
                                // On failure the back stack is cleared before the server's message
                                // is shown.
                                clearBackStack()
                                DialogUtils.showErrorAlert(context, message, false)
                            }
                        })
                }
            }
        }

    }
}
