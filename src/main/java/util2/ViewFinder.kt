package util2

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/**
 * View look-up for bindings, the Glide entry point and the BiP share.
 */
object ViewFinder {

    private const val BIP_PACKAGE = "com.turkcell.bip"

    /** Like findViewById, but only among the root's children (the generated-binding look-up). */
    @JvmStatic
    fun <T : View> findChildViewById(rootView: View?, id: Int): T? = ViewBindings.findChildViewById(rootView, id)

    @JvmStatic
    fun findChild(rootView: View?, id: Int): View? = findChildViewById(rootView, id)

    @JvmStatic
    fun with(context: Context): RequestManager = Glide.with(context)

    @JvmStatic
    fun imageLoader(context: Context): RequestManager = Glide.with(context)

    @JvmStatic
    fun glideWith(context: Context): RequestManager = Glide.with(context)

    /** Sends the text to the BiP messenger. */
    @JvmStatic
    fun shareToBip(context: Context, text: String?) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .setPackage(BIP_PACKAGE)
            .putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(intent)
    }

    @JvmStatic
    fun shareViaBip(context: Context, text: String?) = shareToBip(context, text)
}
