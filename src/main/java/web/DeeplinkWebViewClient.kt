package web

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.listeners2.ValueListener

/**
 * Keeps links inside the WebView, except those whose path is [path]: those are handed to the
 * listener (the pay-by link of a campaign).
 */
class DeeplinkWebViewClient(private val path: String, private val listener: ValueListener) : WebViewClient() {

    /**
     * The request form delegates to the string form, so both callbacks apply the same rule.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        shouldOverrideUrlLoading(view, request.url.toString())

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // Only the path is compared: any scheme, host or query with that path goes to the
        // listener. A URL without a path is loaded.
        if (Uri.parse(url).path == path) {
            listener.onValue(url)
        } else {
            view.loadUrl(url)
        }
        // Always true: the WebView loads nothing by itself; other links load through loadUrl
        // above.
        return true
    }
}
