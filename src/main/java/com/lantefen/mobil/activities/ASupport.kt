package com.lantefen.mobil.activities

import android.os.Bundle
import android.text.InputFilter
import app.listeners.ActivityDismissListener
import app.listeners.ClickActionHandler
import app.listeners.ClickDispatcher
import app.listeners.SupportMessage2000Watcher
import app.listeners.SupportMessage60Watcher
import app.network.callbacks.ResponseCallback
import app.push.DeviceInfoFactory
import app.push.DialogUtils
import app.support.SecurePrefs
import app.util.ApiCallHelper
import com.google.android.material.snackbar.Snackbar
import com.lantefen.mobil.R
import com.lantefen.mobil.core.network.RetroFitManager
import com.lantefen.mobil.core.network.bexrequests.SupportMailRequest
import com.lantefen.mobil.core.network.bexresponses.BaseResponse
import databinding.SupportBinding
import org.koin.android.ext.android.inject
import payment.state.UserStorage

/**
 * Support form: a subject of at most 60 and a message of at most 2000 characters, with live
 * counters; both must be filled before user/sendSupportMail.do is called.
 */
class ASupport : ABase() {

    companion object {
        const val DEFAULT_MODE = 0
    }

    lateinit var binding: SupportBinding
    lateinit var snackBar: Snackbar
    /**
     * Set when the snackbar for an empty subject (the 60 field) or an empty message (the 2000
     * field) is shown.
     */
    var snackBarShown60 = false
    var snackBarShown2000 = false

    private val session: UserStorage by inject()
    private val securePrefs: SecurePrefs by inject()
    private val retroFitManager: RetroFitManager by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SupportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.incToolbar.tlbrGreen.setTitle(R.string.support_title)
        setSupportActionBar(binding.incToolbar.tlbrGreen)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The length filters cap the input, so the counters never pass 60 and 2000. Both counters
        // start at 0 below.
        binding.inputEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(60))
        binding.messageInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(2000))
        binding.message60Text.text = getString(R.string.support_message_60, 0)
        binding.message2000Text.text = getString(R.string.support_message_2000, 0)
        binding.inputEditText.addTextChangedListener(SupportMessage60Watcher(this))
        binding.messageInput.addTextChangedListener(SupportMessage2000Watcher(this))
        binding.subjectLabel.setOnClickListener(ClickActionHandler(this, 0))
        binding.messageLabel.setOnClickListener(ClickDispatcher(this, 3))
        binding.sendButton.setOnClickListener { send() }
    }

    private fun send() {
        // Trimmed text is both checked and sent, so a subject of spaces alone counts as empty.
        val subject = binding.inputEditText.text.toString().trim()
        val message = binding.messageInput.text.toString().trim()
        // The subject is checked before the message, so only the first empty field gets a
        // snackbar.
        if (subject.isEmpty()) {
            // LENGTH_INDEFINITE keeps it up until it is dismissed. snackBar is assigned only here,
            // so reading it before either check has failed throws
            // UninitializedPropertyAccessException.
            snackBar = Snackbar.make(binding.root, R.string.support_subject_empty, Snackbar.LENGTH_INDEFINITE)
            snackBar.show()
            snackBarShown60 = true
            return
        }
        if (message.isEmpty()) {
            snackBar = Snackbar.make(binding.root, R.string.support_message_empty, Snackbar.LENGTH_INDEFINITE)
            snackBar.show()
            snackBarShown2000 = true
            return
        }
        val request = SupportMailRequest(DeviceInfoFactory.buildDeviceInfo(this, securePrefs), subject, message, session.userId)
        // The progress is shown only once both fields pass, and both callbacks hide it.
        showProgress()
        ApiCallHelper.subscribeWithCallbacks(retroFitManager.requestSendSupportMail(session.sessionToken, request), this,
            object : ResponseCallback<BaseResponse> {
                override fun onSuccess(response: BaseResponse) {
                    hideProgress()
                    DialogUtils.showAlertWithDismiss(this@ASupport, getString(R.string.dialog_title_info),
                        getString(R.string.support_sent), ActivityDismissListener(this@ASupport, 6))
                }

                override fun onError(response: BaseResponse?, code: String?, message: String?) {
                    hideProgress()
                    DialogUtils.showErrorAlert(this@ASupport, message, false)
                }
            })
    }
}
