/*
 * Hides the loading image and posts an AnimationToggleRunnable with the argument 1 once the page
 * reports 100 percent progress; lower progress values do nothing.
 */
package app.push

import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatImageView

class ProgressWebChromeClient(
    private val progressBar: AppCompatImageView,
    private val animation: AnimationDrawable
) : WebChromeClient() {

    override fun onProgressChanged(webView: WebView, progress: Int) {
        if (progress == 100) {
            progressBar.visibility = View.GONE
            progressBar.postOnAnimation(AnimationToggleRunnable(animation, 1))
        }
    }
}
