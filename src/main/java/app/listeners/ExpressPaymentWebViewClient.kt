/*
 * Keeps all navigation inside the express-payment WebView and hides AExpressPaymentInfo's progress
 * indicator when a page finishes loading.
 */
package app.listeners

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.lantefen.mobil.activities.AExpressPaymentInfo

class ExpressPaymentWebViewClient(private val info: AExpressPaymentInfo) : WebViewClient() {

    /**
     * Returning true tells the WebView the host handled the URL, and loading it here keeps the
     * page in this view.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        view.loadUrl(request.url.toString())
        return true
    }

    /**
     * Older Android versions call this string overload; it behaves the same.
     */
    @Suppress("DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        view.loadUrl(url)
        return true
    }

    override fun onPageFinished(view: WebView, url: String) {
        info.hideProgress()
    }

}
