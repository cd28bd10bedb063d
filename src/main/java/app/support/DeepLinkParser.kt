/*
 * Reads a payment link into a ParcelableStub by passing each known query parameter through
 * ViewUtils.normalizeText and storing it in a fixed field. The mapping is mid to title, amount to
 * code, expirydate to message, productId to detail, extra to status, qrid to subtitle and
 * timeinterval to reference.
 */
package app.support

import android.net.Uri
import android.util.Base64
import app.util.ViewUtils
import transfer.ParcelableStub
import java.util.regex.Pattern

object DeepLinkParser {

    /**
     * A shared mutable map on the singleton; parsePaymentUri neither reads nor writes it.
     */
    var pendingParams = HashMap<String, String>()

    // Reads the payment parameters from the link; "extra" is Base64-decoded when it matches the Base64 pattern.
    fun parsePaymentUri(uri: Uri): ParcelableStub {

        val wrapperData = ParcelableStub()
        wrapperData.title = ViewUtils.normalizeText(uri.getQueryParameter("mid"), true)

        wrapperData.code = ViewUtils.normalizeText(uri.getQueryParameter("amount"), true)
        wrapperData.message = ViewUtils.normalizeText(uri.getQueryParameter("expirydate"), true)
        wrapperData.detail = ViewUtils.normalizeText(uri.getQueryParameter("productId"), true)

        var status = uri.getQueryParameter("extra")
        status = ViewUtils.normalizeText(status, true)
        // Matches zero or more groups of four Base64 characters plus an optional padded tail. Any
        // value made only of these characters in full groups is therefore decoded.
        val patternB64 = Pattern.compile("^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)?\$") // base64 encoded pattern
        if (status.isNotEmpty()) {
            if (patternB64.matcher(status).matches()) {
                try {
                    // Decoded with the platform default charset. If decoding throws, the
                    // normalized text is kept as it was.
                    status = String(Base64.decode(status, Base64.DEFAULT))
                } catch (ignored: IllegalArgumentException) {
                }
            }
            // Written only for a non-empty extra; otherwise status keeps the stub's default.
            wrapperData.status = status
        }

        wrapperData.subtitle = ViewUtils.normalizeText(uri.getQueryParameter("qrid"), true)
        wrapperData.reference = ViewUtils.normalizeText(uri.getQueryParameter("timeinterval"), true)

        return wrapperData
    }
}
