/*
 * Builds and shows the app's dialogs through static helpers that Java can call: plain OK,
 * OK/cancel, yes/no and error alerts, a KVK agreement with a tappable link, a leave confirmation,
 * a rate prompt and two web-view dialogs. Each helper shows a dialog only when
 * ViewUtils.isContextAlive passes, and most of them check before they build anything.
 * showKvkAgreement passes control to showWebViewDialog when its link is tapped.
 * showAppParameterDialog is asynchronous: it creates the dialog, requests the content through the
 * injected RetroFitManager, and leaves showing or dismissing the dialog to AppParametersCallback.
 */
package app.push

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import com.lantefen.mobil.R
import com.lantefen.mobil.activities.ABase
import com.lantefen.mobil.core.network.RetroFitManager
import com.lantefen.mobil.core.network.bexdomain.BKMNameValuePair
import com.lantefen.mobil.core.network.bexrequests.AppParametersRequest
import com.lantefen.mobil.core.network.bexresponses.AppParametersResponse
import com.lantefen.mobil.databinding.DialogKvkAgreementBinding
import com.lantefen.mobil.databinding.DialogViewRateBinding
import com.lantefen.mobil.databinding.DialogWebviewBinding
import app.listeners.ReaderModeDismissListener
import app.listeners2.ActionListener
import app.network.callbacks.ResponseCallback
import com.lantefen.mobil.databinding.DialogWebviewWithLoadingBinding
import app.util.ViewUtils
import app.util.ApiCallHelper
import dialog.AlertDialogBuilder
import payment.state.HomeState
import payment.state.UserStorage
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object DialogUtils : KoinComponent {
    // Public so the logout and cancel-payment listeners can reach the same client.
    @JvmField
    val retrofitManager: Lazy<RetroFitManager> = inject()

    /* ================= BASIC ALERTS ================= */
    @JvmStatic
    fun showAlert(context: Context?, title: String?, message: String?) {
        // A null context, or one that is no longer alive, returns silently, so the caller gets no
        // signal that the alert was skipped.
        if (context == null || !ViewUtils.isContextAlive(context)) return

        AlertDialogBuilder(context).apply {
            setTitle(title)
            setMessage(message)
            // The OK button gets no click listener; it carries only the dialog_ok text.
            setPositiveButton(context.getString(R.string.dialog_ok), null)
            show()
        }
    }

    /**
     * Works like showAlert except that OK runs listener; unlike showThemedAlert, it does not call
     * setCancelable(false).
     */
    @JvmStatic
    fun showAlertWithListener(
        context: Context?,
        title: String?,
        message: String?,
        listener: DialogInterface.OnClickListener?
    ) {
        if (context == null || !ViewUtils.isContextAlive(context)) return

        AlertDialogBuilder(context).apply {
            setTitle(title)
            setMessage(message)
            setPositiveButton(context.getString(R.string.dialog_ok), listener)
            show()
        }
    }

    @JvmStatic
    fun showThemedAlert(
        context: Context?,
        title: String?,
        message: String?,
        listener: DialogInterface.OnClickListener?,
        theme: Int
    ) {
        if (context == null || !ViewUtils.isContextAlive(context)) return

        // A theme of 0 means no theme and picks the context-only constructor; the themed
        // constructor takes the theme first and the context second.
        val builder = if (theme != 0)
            AlertDialogBuilder(theme, context)
        else
            AlertDialogBuilder(context)

        builder.apply {
            setTitle(title)
            setMessage(message)
            setPositiveButton(context.getString(R.string.dialog_ok), listener)
            // setCancelable(false) here, unlike showAlertWithListener, so the OK button is meant
            // to be the way out of this alert.
            setCancelable(false)
            show()
        }
    }

    @JvmStatic
    fun showOkCancelAlert(
        context: Context?,
        title: String?,
        message: String?,
        okListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnClickListener?
    ) {
        // A null context returns here, as the other helpers do.
        if (context == null) return
        // Delegates with the localized OK and cancel texts; showCustomButtonAlert does the alive
        // check and makes the dialog non-cancelable.
        showCustomButtonAlert(
            context,
            title,
            message,
            context.getString(R.string.dialog_ok),
            okListener,
            context.getString(R.string.dialog_cancel),
            cancelListener
        )
    }

    @JvmStatic
    fun showAlertWithDismiss(
        context: Context?,
        title: String?,
        message: String?,
        dismissListener: DialogInterface.OnDismissListener?
    ) {
        if (context == null || !ViewUtils.isContextAlive(context)) return

        AlertDialogBuilder(context).apply {
            setTitle(title)
            setMessage(message)
            setPositiveButton(context.getString(R.string.dialog_ok), null)
            // dismissListener is attached to the dialog itself rather than to the OK button, so it
            // is not limited to OK presses.
            setOnDismissListener(dismissListener)
            show()
        }
    }

    @JvmStatic
    fun showCustomButtonAlert(
        context: Context?,
        title: String?,
        message: String?,
        positiveText: String?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeText: String?,
        negativeListener: DialogInterface.OnClickListener?
    ) {
        if (context == null || !ViewUtils.isContextAlive(context)) return

        AlertDialogBuilder(context).apply {
            setTitle(title)
            setMessage(message)
            // Non-cancelable, so the user has to pick one of the two buttons; the button texts
            // pass through unchanged.
            setCancelable(false)
            setPositiveButton(positiveText, positiveListener)
            setNegativeButton(negativeText, negativeListener)
            show()
        }
    }

    @JvmStatic
    fun showYesNoAlert(
        context: Context?,
        title: String?,
        message: String?,
        yesListener: DialogInterface.OnClickListener?,
        noListener: DialogInterface.OnClickListener?
    ) {
        if (context == null || !ViewUtils.isContextAlive(context)) return

        AlertDialogBuilder(context).apply {
            setTitle(title)
            setMessage(message)
            setCancelable(false)
            setPositiveButton(context.getString(R.string.dialog_yes), yesListener)
            setNegativeButton(context.getString(R.string.dialog_no), noListener)
            show()
        }
    }

    @JvmStatic
    fun showErrorAlert(context: Context?, message: String?, finishOnOk: Boolean) {
        if (context == null || !ViewUtils.isContextAlive(context)) return

        AlertDialogBuilder(context).apply {
            setTitle(R.string.error_title)
            setMessage(message)
            setCancelable(false)
            // With finishOnOk true, OK gets a FinishActivityClickListener built from 0 and the
            // context; otherwise OK carries no listener.
            setPositiveButton(
                R.string.dialog_ok,
                if (finishOnOk) FinishActivityClickListener(0, context) else null
            )
            show()
        }
    }

    @JvmStatic
    fun showErrorAlertForBase(
        base: ABase?,
        message: String?,
        dismissListener: DialogInterface.OnDismissListener?
    ) {
        // Same shape as showAlertWithDismiss with the error title, but it takes an ABase and uses
        // it as the context.
        if (base == null || !ViewUtils.isContextAlive(base)) return

        AlertDialogBuilder(base).apply {
            setTitle(R.string.error_title)
            setMessage(message)
            setPositiveButton(R.string.dialog_ok, null)
            setOnDismissListener(dismissListener)
            show()
        }
    }

    /* ================= KVK AGREEMENT ================= */
    @JvmStatic
    fun showKvkAgreement(
        context: Context?,
        kvkContent: String,
        agreeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnClickListener?
    ) {
        // Only null returns early here; the alive check waits until just before show, so the view
        // and span are built even for a context that is finishing.
        if (context == null) return
        val binding = DialogKvkAgreementBinding.inflate(LayoutInflater.from(context))
        val tv = binding.kvkAgreementText

        // A one-element array so the anonymous ClickableSpan can change the flag; the same array
        // is handed by reference to ReaderModeDismissListener together with 10.
        val shown = booleanArrayOf(false)

        val fullText = context?.getString(R.string.kvk_agreement_text)
        // The link part of the agreement text opens the KVK content in a web view dialog
        val spannable = SpannableString(fullText).apply {
            // The span covers characters 127 through 146 of kvk_agreement_text, with the end
            // exclusive; a translation shorter than 147 characters makes setSpan throw
            // IndexOutOfBoundsException, and changed wording moves the link onto other words.
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Repeated taps are ignored while the flag is set; nothing in this method
                    // clears it again.
                    if (shown[0]) return
                    shown[0] = true
                    showWebViewDialog(
                        context,
                        context?.getString(R.string.kvk_dialog_title),
                        kvkContent,
                        ReaderModeDismissListener(shown, 10)
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                }
            }, 127, 147, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        tv.text = spannable
        // LinkMovementMethod is what routes taps to ClickableSpan.onClick; without it the link
        // text does not respond.
        tv.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight removes the coloured background the text view draws behind a
        // pressed link.
        tv.setHighlightColor(Color.TRANSPARENT)

        context?.let {
            // create() builds the dialog up front; it is shown only if the context is still alive
            // at that point.
            val builder = AlertDialogBuilder(context, context.getString(R.string.kvk_dialog_title))
                .setView(binding.root)
                .setPositiveButton(R.string.dialog_agree, agreeListener)
                .setNegativeButton(R.string.dialog_cancel, cancelListener)
                .setCancelable(false)
                .create()

            if (ViewUtils.isContextAlive(context)) builder.show()
        }
    }

    @JvmStatic
    fun showLeaveConfirmation(
        context: Context?,
        userStorage: UserStorage,
        transferStorage: HomeState
    ) {
        if (context == null || !ViewUtils.isContextAlive(context)) return

        // The positive button logs out through LogoutClickListener, which receives both storage
        // objects; the close button has no action.
        val dialog = AlertDialogBuilder(context).apply {
            setTitle(R.string.leave_button)
            setMessage(R.string.warning_question_leave)
            setPositiveButton(
                R.string.dialog_logout,
                LogoutClickListener(context, userStorage, transferStorage)
            )
            setNegativeButton(R.string.dialog_close, null)
        }

        dialog.show()
    }

    /* ================= WEB VIEW DIALOGS ================= */
    @JvmStatic
    fun showWebViewDialog(
        context: Context?,
        title: String?,
        url: String,
        dismissListener: DialogInterface.OnDismissListener?
    ) {

        // The loading image must hold an AnimationDrawable, or the cast below throws
        // ClassCastException.
        val binding = DialogWebviewWithLoadingBinding.inflate(LayoutInflater.from(context))

        val webView = binding.webview
        val progressView = binding.appimgLoading

        val animation = progressView.drawable as AnimationDrawable
        // The runnable is posted to the view's next animation frame rather than run inline;
        // onPageFinished posts another one with the argument 1 for the same animation.
        progressView.postOnAnimation(AnimationStartStopRunnable(animation, 0))

        webView.settings.apply {
            defaultTextEncodingName = "UTF-8"
            // LOAD_CACHE_ELSE_NETWORK uses a cached copy even when it is stale, so a page opened
            // again may show old content.
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            builtInZoomControls = true
            displayZoomControls = false
            // Renders text at 80 percent of its normal size.
            textZoom = 80
            allowFileAccess = false
        }

        binding.root.isHorizontalScrollBarEnabled = false

        webView.webViewClient = object : WebViewClient() {
            // Loading the URL itself and returning true keeps every link inside this WebView
            // instead of handing it to another app.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }

            // Runs for each finished page, including pages reached through links; the loader is
            // hidden on the first finish and stays hidden.
            override fun onPageFinished(view: WebView, url: String) {
                progressView.postOnAnimation(AnimationStartStopRunnable(animation, 1))
                progressView.visibility = View.GONE
            }
        }

        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        webView.setBackgroundColor(Color.TRANSPARENT)

        context?.let { ctx ->
            if (title == null) return
            AlertDialogBuilder(ctx, title)
                .setView(binding.root)
                .setPositiveButton(R.string.dialog_ok, null)
                .setOnDismissListener(dismissListener)
                .create().apply {
                    // Loading starts on the created dialog before show is called, even if the
                    // alive check that follows fails.
                    webView.loadUrl(url)
                    if (ViewUtils.isContextAlive(ctx)) show()
                }
        }
    }

    @JvmStatic
    fun showRateDialog(
        context: Context?,
        message: String?,
        listener: ActionListener
    ) {
        if (context == null || !ViewUtils.isContextAlive(context)) return

        val binding = DialogViewRateBinding.inflate(LayoutInflater.from(context))
        binding.dialogRateMessage.text = message

        // A non-cancelable dialog with a custom view, closed by the two buttons in the layout.
        val dialog = AlertDialogBuilder(context)
            .setView(binding.root)
            .setCancelable(false)
            .create()

        // Each button calls the listener first and dismisses second, so the listener runs while
        // the dialog is still on screen.
        binding.dialogNoBtn.setOnClickListener {
            listener.onCancel()
            dialog.dismiss()
        }

        binding.dialogYesBtn.setOnClickListener {
            listener.onConfirm()
            dialog.dismiss()
        }

        dialog.show()
    }

    fun showAppParameterDialog(
        context: Context?,
        type: String?,
        dismissListener: DialogInterface.OnDismissListener?
    ) {

        if (context == null) return
        val binding = DialogWebviewBinding.inflate(LayoutInflater.from(context))
        val webView = binding.webview

        webView.settings.apply {
            defaultTextEncodingName = "UTF-8"
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            builtInZoomControls = true
            displayZoomControls = false
            textZoom = 80
            allowFileAccess = false
        }

        binding.root.isHorizontalScrollBarEnabled = false
        // Sets a plain WebChromeClient and no WebViewClient; the content arrives later through
        // loadDataWithBaseURL in the callback, not from a URL.
        webView.webChromeClient = WebChromeClient()
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        // type picks the title: "accept_terms" and "send_campain_mail_text" map to their own
        // strings, and null or any other key falls back to personal_data_dialog_title. For
        // example, type "accept_terms" gives terms_of_service_title.
        val title = context.getString(
            when (type) {
                "accept_terms" -> R.string.terms_of_service_title
                "send_campain_mail_text" -> R.string.policy_on_commercial_communication
                else -> R.string.personal_data_dialog_title
            }
        )

        // The dialog is created but not shown here; AppParametersCallback decides whether it
        // appears.
        val dialog = AlertDialogBuilder(context, title)
            .setView(binding.root)
            .setPositiveButton(R.string.dialog_ok, null)
            .setOnDismissListener(dismissListener)
            .create()

        // Requests the single parameter named by type, paired with an empty value.
        val requestList = arrayListOf(BKMNameValuePair(type, ""))

        (context as? ABase)?.showProgress()

        // Progress is shown on an ABase context before the call and hidden in both callback
        // branches; the callback gets the web view and the dialog so it can render the result.
        ApiCallHelper.subscribeWithCallbacks(
            retrofitManager.value.requestAppParameters(AppParametersRequest(requestList)),
            context,
            AppParametersCallback(context, type, webView, dialog)
        )
    }

    /* ================= CALLBACK ================= */
    class AppParametersCallback(
        private val context: Context,
        private val type: String?,
        private val webView: WebView,
        private val dialog: AlertDialog
    ) : ResponseCallback<AppParametersResponse> {

        /**
         * Looks the content up under the key that was requested; missing or empty content leaves
         * the web view blank, but the dialog is still shown if the context is alive.
         */
        override fun onSuccess(response: AppParametersResponse) {
            (context as? ABase)?.hideProgress()

            response.getValueByKey(type ?: "")?.let { content ->
                if (content.isNotEmpty()) {
                    // With null base and history URLs, the HTML is rendered inline as UTF-8
                    // text/html, so relative links inside it have no base to resolve against.
                    webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null)
                }
            }

            if (ViewUtils.isContextAlive(context)) dialog.show()
        }

        /**
         * Dismisses only a dialog that is already showing; onSuccess is where it gets shown, so
         * after an error the dialog is normally never displayed.
         */
        override fun onError(response: AppParametersResponse, code: String, message: String) {
            (context as? ABase)?.hideProgress()

            if (ViewUtils.isContextAlive(context) && dialog.isShowing) {
                dialog.dismiss()
            }
        }
    }
}
