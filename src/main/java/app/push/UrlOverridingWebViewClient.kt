/*
 * Keeps every link a page opens inside the same WebView by loading it itself and returning true.
 */
package app.push

import android.webkit.WebView
import android.webkit.WebViewClient

class UrlOverridingWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
        webView.loadUrl(url)
        return true
    }
}
