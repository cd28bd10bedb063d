/*
 * Runs the first step of password recovery: the username the user enters is validated and sent as
 * a start-forget-password request. When the response's sended flag is true, the fragment builds a
 * validation request with device info and opens PasswordResetNewPasswordFragment, passing
 * everything through its arguments bundle; otherwise it shows an error dialog. The fragment is its
 * own TextWatcher, which clears the input error as the user types, and its own click listener for
 * the continue button. Views are bound by hand in onCreateView, which must run before any other
 * callback touches binding.
 */
package app.transfer

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.push.DeviceInfoFactory
import app.push.DialogUtils
import app.support.SecurePrefs
import app.util.ApiCallHelper
import app.util.ViewUtils
import binding.PasswordResetBinding
import com.lantefen.mobil.R
import com.lantefen.mobil.core.network.RetroFitManager
import com.lantefen.mobil.core.network.bexrequests.StartForgetPasswordRequest
import com.lantefen.mobil.core.network.bexrequests.ValidateMsisdnForgetPasswordRequest
import com.lantefen.mobil.core.network.bexresponses.StartForgetPasswordResponse
import com.lantefen.mobil.core.network.models.enums.PasswordCompleteType
import com.lantefen.mobil.views.BEXButton
import com.lantefen.mobil.views.BEXEditText
import com.lantefen.mobil.views.BEXTextInputLayout
import common.Injection
import app.network.callbacks.ResponseCallback
import util2.ViewFinder as ViewLookup

class PasswordResetFragment : BaseFragment(), TextWatcher, View.OnClickListener {

    lateinit var binding: PasswordResetBinding

    override fun hideKeyboard(): Boolean {
        return false
    }

    /* Bundle */
    private var username: String? = null

    private val sessionViewModel: SecurePrefs by lazy {
        Injection.getInstance(this).get(null, SecurePrefs::class, null)
    }
    private val networkManager: RetroFitManager by lazy {
        Injection.getInstance(this).get(null, RetroFitManager::class, null)
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Any edit clears the error on the username input layout, so a message from a failed
     * validation goes away as soon as the user types.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        binding.txtinpUserName.setErrorEnabled(false)
        binding.txtinpUserName.setError(null)
    }

    override fun onClick(view: View?) {
        val enteredUsername = binding.appedtUserName.text.toString()
        // If validation fails, nothing is sent and the click ends here.
        if (!Injection.validateInput(context, enteredUsername, binding.txtinpUserName)) return
        hideProgress()
        ApiCallHelper.subscribeWithCallbacks(
            networkManager.requestStartForgetPassword(StartForgetPasswordRequest(enteredUsername)),
            context,
            object : ResponseCallback<StartForgetPasswordResponse> {
                override fun onSuccess(response: StartForgetPasswordResponse) {
                    val data = response
                    clearBackStack()
                    val request: ValidateMsisdnForgetPasswordRequest
                    // Reads the field's current text rather than enteredUsername, and falls back
                    // to "" when Injection.isPresent rejects the entered value.
                    val msisdn =
                        if (Injection.isPresent(enteredUsername)) binding.appedtUserName.text.toString() else ""
                    // sended is force-unwrapped, and so are userId and tcknRequired in this
                    // branch. A response missing any of them throws NullPointerException instead
                    // of reaching the error dialog.
                    if (data.sended!!) {
                        val userId = data.userId!!
                        val deviceInfo = DeviceInfoFactory.buildDeviceInfo(
                            context!!,
                            sessionViewModel
                        )
                        // The two empty strings are sent as given; only msisdn, userId and device
                        // info carry values here.
                        request = ValidateMsisdnForgetPasswordRequest(
                            msisdn,
                            "",
                            "",
                            userId,
                            deviceInfo
                        )

                        val type: PasswordCompleteType
                        val destinationAddress: String

                        // EMAIL is chosen only when proccesType is exactly "EMAIL" and an email is
                        // present. Every other case falls to PHONE and needs a non-null msisdn,
                        // including "EMAIL" with a null email.
                        if (data.proccesType == "EMAIL" && data.email != null) {
                            type = PasswordCompleteType.EMAIL
                            destinationAddress = data.email!!
                        } else {
                            type = PasswordCompleteType.PHONE
                            destinationAddress = data.msisdn!!
                        }
                        // Everything the next screen receives travels in this bundle under string
                        // keys, with the type and request stored as Parcelables.
                        val args = PasswordResetNewPasswordFragment().apply {
                            this.arguments = Bundle().apply {
                                putString("USERNAME_KEY", enteredUsername)
                                putParcelable("PASSWORD_TYPE_KEY", type)
                                putParcelable("REQUEST_KEY", request)
                                putString("PHONE_EMAIL_KEY", destinationAddress)
                                putBoolean("TCKN_REQUIRED_KEY", data.tcknRequired!!)
                            }
                        }
                        navigateTo(args, false, false)
                    } else {
                        // Reached when sended is false, and shows the generic unknown-error text
                        // instead of any server message.
                        DialogUtils.showErrorAlert(
                            context,
                            getString(R.string.unknown_error),
                            false
                        )
                    }

                }

                override fun onError(
                    response: StartForgetPasswordResponse,
                    errorCode: String?,
                    errorMessage: String?
                ) {
                    // As on success, the back stack is cleared first, and then the server's
                    // message is shown.
                    clearBackStack()
                    DialogUtils.showErrorAlert(
                        context,
                        errorMessage,
                        false
                    )
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent, so container is unused.
        val view = inflater.inflate(R.layout.fragment_password_reset1, null, false)
        // id of the view currently looked up, reported if it is missing
        var id = R.id.appcmpbtn_continue1
        val button = ViewLookup.findChildViewById<View>(view, R.id.appcmpbtn_continue1) as BEXButton?
        if (button != null) {
            id = R.id.appedt_user_name
            val userNameText = ViewLookup.findChildViewById<View>(view, R.id.appedt_user_name) as BEXEditText?
            if (userNameText != null) {
                // Assumes the root is a CoordinatorLayout, and passes it to the binding twice:
                // once as its root and once as a second view slot.
                val rootLayout = view as CoordinatorLayout
                id = R.id.top_label
                val topLabel = ViewLookup.findChildViewById<View>(view, R.id.top_label) as AppCompatTextView?
                if (topLabel != null) {
                    id = R.id.txtinp_user_name
                    val userNameLayout =
                        ViewLookup.findChildViewById<View>(view, R.id.txtinp_user_name) as BEXTextInputLayout?
                    if (userNameLayout != null) {
                        binding = PasswordResetBinding(
                            rootLayout,
                            button,
                            userNameText,
                            rootLayout,
                            topLabel,
                            userNameLayout
                        )
                        return binding.root
                    }
                }
            }
        }
        // Reached when any lookup fails, and id names the view that was missing. For example, if
        // the top label is absent, the resource name of top_label is reported.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments, username stays null and setText(null) leaves the field empty.
        if (arguments != null) {
            username = requireArguments().getString("USERNAME_KEY")
        }
        binding.appedtUserName.setText(username)
        // Puts the cursor at the end of any prefilled name.
        binding.appedtUserName.setSelection(binding.appedtUserName.text!!.length)
        // Added after the prefill, so setting the initial text does not fire onTextChanged.
        binding.appedtUserName.addTextChangedListener(this)
        ViewUtils.setOnClick(this, binding.appcmpbtnContinue1)
    }
}
