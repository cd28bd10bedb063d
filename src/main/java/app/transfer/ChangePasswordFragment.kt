/*
 * Screen for changing the signed-in user's password. It has old and new password fields, each with
 * its own eye button, and a save button, all sent to onClick. Save validates both fields and
 * refuses a new password equal to the old one. It then URL-encodes both values and sends an update
 * request using the session token and user id from UserStorage. ChangePasswordCallback takes the
 * result. The binding is created in onCreateView and must exist before onViewCreated, onClick or
 * the attached text watchers read it.
 */
package app.transfer

import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import di.KoinContext
import app.dispatch.DispatchRunnable
import app.support.SecurePrefs
import app.util.ApiCallHelper
import app.util.ViewUtils
import com.lantefen.mobil.R
import androidx.appcompat.app.AppCompatActivity as ToolbarActivity
import com.lantefen.mobil.core.network.RetroFitManager
import com.lantefen.mobil.core.network.bexrequests.UpdatePasswordRequest
import com.lantefen.mobil.databinding.FormBinding
import payment.state.UserStorage
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class ChangePasswordFragment : BaseFragment(), View.OnClickListener {

    /**
     * Resolved lazily from the fragment's Koin scope on first use, so these lookups happen only
     * when a click or request needs them.
     */
    internal val app: UserStorage by lazy { KoinContext.scopeOf(this).get(null, UserStorage::class, null) }
    private val pref: SecurePrefs by lazy { KoinContext.scopeOf(this).get(null, SecurePrefs::class, null) }
    private val retroFitManager: RetroFitManager by lazy { KoinContext.scopeOf(this).get(null, RetroFitManager::class, null) }
    /**
     * Also read by ErrorClearingWatcher2 through the fragment, so it is not private.
     */
    lateinit var binding: FormBinding
    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onClick(view: View) {
        if (view == binding.appibtnEyeOld) {
            val img = binding.appibtnEyeOld
            val etxt = binding.appedtOldPassword
            // A null transformation method means the text is currently shown in plain form.
            if (etxt.transformationMethod != null) {
                etxt.transformationMethod = null
                // password visible icon
                img.setImageResource(2131231023)
            } else {
                etxt.transformationMethod = PasswordTransformationMethod()
                // password hidden icon
                img.setImageResource(2131231024)
            }
            // Moves the cursor to the end of the text after the toggle; the !! throws if the field
            // has no text object.
            etxt.setSelection(etxt.getText()!!.length)
        } else if (view == binding.appibtnEye) {
            val img: AppCompatImageButton = binding.appibtnEye
            val etxt = binding.appedtNewPassword
            if (etxt.transformationMethod != null) {
                etxt.transformationMethod = null
                img.setImageResource(2131231023)
            } else {
                etxt.transformationMethod = PasswordTransformationMethod()
                img.setImageResource(2131231024)
            }
            etxt.setSelection(etxt.getText()!!.length)
        } else if (view == binding.appbtnSave) {
            // both fields are validated so each shows its own error
            val isOldValid = KoinContext.validateCurrentPassword(context,
                    binding.appedtOldPassword,
                    binding.txtinpOldPassword)
            val isNewValid = KoinContext.validateNewPassword(context,
                    binding.appedtNewPassword,
                    binding.txtinpNewPassword)
            var canSubmit = false
            // For example, old "abc123" and new "abc123" set the error and shake the field, and
            // canSubmit stays false. If both fields are empty, submission depends only on the two
            // validators.
            if (binding.appedtNewPassword.getText().toString() == binding.appedtOldPassword.getText().toString()) {
                if (binding.appedtNewPassword.getText().toString().length != 0) {
                    binding.txtinpNewPassword.error = getString(R.string.warning_same_password_again)
                    // The keyframes swing left and right with shrinking amplitude back to 0,
                    // giving a 500 ms shake.
                    val animator: ObjectAnimator = ObjectAnimator.ofFloat(
                        binding.txtinpNewPassword, "translationX", 0f, 25f,
                            -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f
                    )
                    animator.duration = 500
                    animator.start()
                }
                else{
                    // Both validators already ran above, so each field shows its own error even
                    // when this is false.
                    canSubmit = isOldValid && isNewValid
                }
            } else {
                canSubmit = isOldValid && isNewValid
            }
            if (canSubmit) {
                val currentFocus = activity?.currentFocus
                if (currentFocus != null) {
                    // Posts to the focused view's message queue so the runnable runs after the
                    // current click is handled.
                    currentFocus.post(DispatchRunnable(currentFocus, 7))
                }
                // Empty strings are sent if encoding throws. UTF-8 is a standard charset, so the
                // catch is not expected to run.
                var encodedOldPassword = ""
                var passwordAgain = ""
                try {
                    // URL-encoding turns, for example, "a b&c" into "a+b%26c".
                    encodedOldPassword = URLEncoder.encode(binding.appedtOldPassword.getText().toString(), "UTF-8")
                    passwordAgain = URLEncoder.encode(binding.appedtNewPassword.getText().toString(), "UTF-8")
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }
                hideProgress()
                // The encoded new password is passed twice in the request and is also handed to
                // the callback.
                ApiCallHelper.subscribeWithCallbacks(retroFitManager
                        .requestUpdatepassword(app.sessionToken, UpdatePasswordRequest(
                                app.userId, encodedOldPassword, passwordAgain, passwordAgain
                        )), context, ChangePasswordCallback(this, passwordAgain)
                )
            }
        }


    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent and not attached. The fragment framework adds the returned
        // view itself.
        return inflater.inflate(R.layout.fragment_change_password, null, false).also {
            binding = FormBinding.bind(it)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.appedtOldPassword.requestFocus()
        // The layouts' built-in eye toggles are turned off because the separate eye buttons handle
        // visibility in onClick.
        binding.txtinpNewPassword.isPasswordVisibilityToggleEnabled = false
        binding.txtinpOldPassword.isPasswordVisibilityToggleEnabled = false
        binding.appedtNewPassword.addTextChangedListener(ClearableTextWatcher(this))
        binding.appedtOldPassword.addTextChangedListener(ErrorClearingWatcher2(this))
        ViewUtils.setOnClick(this, binding.appibtnEyeOld)
        ViewUtils.setOnClick(this, binding.appibtnEye)
        ViewUtils.setOnClick(this, binding.appbtnSave)
        setHasOptionsMenu(true)
        val toolbar = binding.incToolbar.tlbrGreen
        toolbar.title = getString(R.string.reset_password_title1)
        // The toolbar is installed only when the host is an AppCompatActivity; otherwise these
        // calls are skipped.
        val act = activity as? ToolbarActivity
        act?.setSupportActionBar(toolbar)
        act?.supportActionBar?.setDisplayHomeAsUpEnabled(true)

    }
}
