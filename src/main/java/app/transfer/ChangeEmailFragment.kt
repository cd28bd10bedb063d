/*
 * Builds the email-change form, wires its controls, and submits the change request when the form
 * passes validation. onCreateView looks up every required child view and assigns binding, which
 * onViewCreated and onClick then rely on. onViewCreated sets the initial focus, the click
 * listeners, the text watchers and the toolbar. onClick either toggles password masking or runs
 * the save path: validate both fields, reject an unchanged email, URL-encode the current password,
 * then send an UpdateEmailRequest whose outcome is handled by EmailChangeCallback.
 */
package app.transfer

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.appcompat.app.AppCompatActivity as ToolbarActivity
import com.lantefen.mobil.databinding.FragmentChangeEmailBinding
import app.dispatch.DispatchRunnable
import app.support.SecurePrefs
import app.util.ApiCallHelper
import app.util.ViewUtils
import di.KoinContext
import util2.ViewFinder as ViewLookup
import com.lantefen.mobil.R
import com.lantefen.mobil.core.network.RetroFitManager
import com.lantefen.mobil.core.network.bexrequests.UpdateEmailRequest
import com.facebook.ToolbarBinding
import com.google.android.material.textfield.TextInputLayout
import org.koin.android.ext.android.inject
import payment.state.UserStorage
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 * Form for changing the account email address, requiring the current password.
 */
class ChangeEmailFragment : BaseFragment(), View.OnClickListener {

    /**
     * Lazily injected through Koin; it supplies the stored email for the unchanged-address check,
     * and the session token and user id for the request.
     */
    val session by inject<UserStorage>()
    internal val profile by inject<SecurePrefs>()
    internal val api by inject<RetroFitManager>()

    /**
     * Assigned only when onCreateView finds every child view, so onViewCreated and onClick must
     * not run before it, or the lateinit access throws.
     */
    lateinit var binding: FragmentChangeEmailBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated with no parent, and the fragment framework attaches the returned
        // root itself.
        val view = inflater.inflate(R.layout.fragment_change_email, null, false)
        // Each required child view is looked up in turn; the id of a missing one is reported
        var id = R.id.appbtn_save
        // The nullable cast covers only a missing view; a view that exists with a different type
        // makes the cast throw ClassCastException instead of reaching the report below.
        val appbtnSave = ViewLookup.findChildViewById<View>(view, id) as AppCompatButton?
        if (appbtnSave != null) {
            id = R.id.appedt_new_email
            val appedtNewEmail = ViewLookup.findChildViewById<View>(view, id) as AppCompatEditText?
            if (appedtNewEmail != null) {
                id = R.id.appedt_old_password
                val appedtOldPassword = ViewLookup.findChildViewById<View>(view, id) as AppCompatEditText?
                if (appedtOldPassword != null) {
                    id = R.id.appibtn_eye
                    val appibtnEye = ViewLookup.findChildViewById<View>(view, id) as AppCompatImageButton?
                    if (appibtnEye != null) {
                        id = R.id.focus_thief
                        val focusThief = ViewLookup.findChildViewById<View>(view, id)
                        if (focusThief != null) {
                            id = R.id.inc_toolbar
                            val incToolbarView = ViewLookup.findChildViewById<View>(view, id)
                            if (incToolbarView != null) {
                                // Wrapping the included layout makes incToolbar.tlbrGreen
                                // available to onViewCreated.
                                val incToolbar = ToolbarBinding.bind(incToolbarView)
                                id = R.id.txtinp_new_email
                                val txtinpNewEmail = ViewLookup.findChildViewById<View>(view, id) as TextInputLayout?
                                if (txtinpNewEmail != null) {
                                    id = R.id.txtinp_old_password
                                    val txtinpOldPassword =
                                        ViewLookup.findChildViewById<View>(view, id) as TextInputLayout?
                                    if (txtinpOldPassword != null) {
                                        id = R.id.upper_label
                                        val upperLabel = ViewLookup.findChildViewById<View>(view, id) as AppCompatTextView?
                                        if (upperLabel != null) {
                                            // The layout's root must be a LinearLayout, because
                                            // the binding constructor takes that type.
                                            val root = view as LinearLayout
                                            binding = FragmentChangeEmailBinding(
                                                root, appbtnSave, appedtNewEmail, appedtOldPassword,
                                                appibtnEye, focusThief, incToolbar, txtinpNewEmail,
                                                txtinpOldPassword, upperLabel
                                            )
                                            return root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the first lookup that failed; for example, if appedt_old_password is
        // absent, the message names that resource.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Focus the new email field first
        binding.appedtNewEmail.requestFocus()

        // The layout's own toggle is turned off, because appibtnEye switches masking in onClick.
        binding.txtinpOldPassword.isPasswordVisibilityToggleEnabled = false
        ViewUtils.setOnClickBy(this, binding.appibtnEye)
        ViewUtils.setOnClickBy(this, binding.appbtnSave)
        binding.appedtNewEmail.addTextChangedListener(ErrorClearingWatcher(this))
        binding.appedtOldPassword.addTextChangedListener(ClearButtonWatcher(this))

        // Lets the fragment take part in options-menu callbacks, which the up button set below
        // depends on.
        setHasOptionsMenu(true)

        val toolbar = binding.incToolbar.tlbrGreen
        // The toolbar becomes the action bar only when the host is an AppCompatActivity; with any
        // other host this step is skipped without an error.
        toolbar.title = getString(R.string.reset_email_title)
        val activity: FragmentActivity? = getActivity()
        (activity as? ToolbarActivity)?.setSupportActionBar(toolbar)
        (activity as? ToolbarActivity)?.supportActionBar
            ?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Toggles the password visibility, or validates the form and posts the
     * email-change request. Success and errors are reported back through
     * [EmailChangeCallback].
     */
    override fun onClick(v: View?) {
        // Views are matched by reference against the bound instances, so a click from any other
        // view does nothing.
        if (v === binding.appibtnEye) {
            val appButton: AppCompatImageButton = binding.appibtnEye
            val appEditText: AppCompatEditText = binding.appedtOldPassword

            // A non-null transformation means the text is masked. Clearing it shows the text, and
            // the icon is swapped to match the new state.
            if (appEditText.transformationMethod != null) {
                appEditText.transformationMethod = null
                appButton.setImageResource(2131231023)
            } else {
                appEditText.transformationMethod = PasswordTransformationMethod()
                appButton.setImageResource(2131231024)
            }
            // Puts the cursor after the last character once masking changes. The !! throws if the
            // field's text is null.
            appEditText.setSelection(appEditText.text!!.length)
        } else if (v === binding.appbtnSave) {

            // The password check runs first and the email check always runs as well, so both
            // fields can show their errors from a single tap; retVal is true only if both pass.
            var retVal = KoinContext.validateCurrentPassword(
                context, binding.appedtOldPassword, binding.txtinpOldPassword
            )
            if (!KoinContext.validateEmail(context, binding.appedtNewEmail, binding.txtinpNewEmail)) {
                // The counter is hidden while the email field is showing an error.
                binding.txtinpNewEmail.isCounterEnabled = false

                retVal = false
            }

            if (!retVal) return

            if (binding.appedtNewEmail.text.toString() == session.currentAccountModel.email) {
                binding.txtinpNewEmail.error = getString(R.string.warning_same_mail_address)
                return
            }
            val currentFocus = activity?.currentFocus
            currentFocus?.post(DispatchRunnable(currentFocus, 7))

            // Despite its name, this holds the URL-encoded current password; "p@ss word" becomes
            // "p%40ss+word". If encoding fails, it falls back to an empty string.
            var targetEmail: String
            try {
                targetEmail = URLEncoder.encode(
                    binding.appedtOldPassword.text.toString(),
                    "UTF-8"
                )
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
                targetEmail = ""
            }

            hideProgress()

            // Sends the session token, the user id, the encoded password and the raw new email;
            // EmailChangeCallback receives this fragment to report the success or error.
            ApiCallHelper.subscribeWithCallbacks(
                api.requestUpdateEmail(
                    session.sessionToken,
                    UpdateEmailRequest(
                        session.userId,
                        targetEmail,
                        binding.appedtNewEmail.text.toString()
                    )
                ),
                getContext(),
                EmailChangeCallback(this)
            )
        }
    }
}
