/*
 * Underlined link span that, when tapped, opens the response's kvkTextLink in a WebView inside an
 * alert dialog. The view comes from ViewWebViewBinding. A loading animation is started and handed
 * to the chrome client, and PDF links are routed through an online document viewer.
 */
package app.listeners

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView

import com.lantefen.mobil.R
import com.lantefen.mobil.activities.APayment
import com.lantefen.mobil.core.network.bexresponses.PaymentVerifyResponse

import databinding.ViewWebViewBinding
import dialog.AlertDialogBuilder
import app.push.AnimationToggleRunnable
import app.push.ProgressWebChromeClient
import app.push.UrlOverridingWebViewClient
import app.util.ViewUtils

class KvkLinkSpan(@JvmField val payment: APayment, @JvmField val response: PaymentVerifyResponse?) :
    ClickableSpan() {
    override fun onClick(widget: View) {
        // Throws NullPointerException when the response or its link is null.
        val kvkLink = response?.kvkTextLink!!

        val viewWebViewBinding = ViewWebViewBinding.inflate(LayoutInflater.from(payment))
        viewWebViewBinding.root.setPadding(0, 0, 0, 0)

        val webView = viewWebViewBinding.webview as WebView
        val appimgLoading = viewWebViewBinding.appimgLoading as AppCompatImageView
        val animationDrawable = appimgLoading.drawable as AnimationDrawable
        // Queues the toggle runnable for the next animation frame of the loading image.
        appimgLoading.postOnAnimation(AnimationToggleRunnable(animationDrawable, 0))

        val webSettings = webView.settings
        webSettings.defaultTextEncodingName = "UTF-8"
        webSettings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        // Text renders at 80 percent of its normal size.
        webSettings.textZoom = 80
        webSettings.javaScriptEnabled = true
        webSettings.allowFileAccess = false
        viewWebViewBinding.root.isHorizontalScrollBarEnabled = false

        // Both clients are set before any URL is loaded below.
        webView.webViewClient = UrlOverridingWebViewClient()
        webView.webChromeClient = ProgressWebChromeClient(appimgLoading, animationDrawable)
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        webView.setBackgroundColor(Color.TRANSPARENT)

        payment?.let { ctx ->
            val builder: androidx.appcompat.app.AlertDialog.Builder = AlertDialogBuilder(ctx, "")
            val layout: RelativeLayout = viewWebViewBinding.root
            builder.setView(layout)
            // A null listener still closes the dialog when OK is tapped.
            builder.setPositiveButton(R.string.dialog_ok, null)
            val dialog: Dialog = builder.create()

            // PDF links are shown through the online document viewer
            if (kvkLink.endsWith(".pdf")) {
                // Uri.encode escapes the link so it travels whole as the url query parameter.
                webView.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=" + Uri.encode(kvkLink))
            } else
                webView.loadUrl(kvkLink)

            // Loading starts regardless; only showing the dialog depends on the context still
            // being alive.
            if (ViewUtils.isContextAlive(ctx))
                dialog.show()
        }
    }

    /**
     * Draws the span in the paint's link color, underlined.
     */
    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.color = textPaint.linkColor
        textPaint.isUnderlineText = true
    }
}
