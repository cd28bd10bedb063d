package util2

import android.content.Context
import android.content.Intent
import android.nfc.tech.IsoDep
import android.view.View
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import java.io.IOException
import nfc.ApduCommand

/**
 * View look-up for bindings, the Glide entry point, the BiP share and the NFC APDU exchange.
 */
object ViewFinder {

    /**
     * Package name of the BiP messenger; the send goes only to this app.
     */
    private const val BIP_PACKAGE = "com.turkcell.bip"

    /** Like findViewById, but only among the root's children (the generated-binding look-up). */
    @JvmStatic
    fun <T : View> findChildViewById(rootView: View?, id: Int): T? = ViewBindings.findChildViewById(rootView, id)

    /**
     * Same look-up as findChildViewById, typed as View.
     */
    @JvmStatic
    fun findChild(rootView: View?, id: Int): View? = findChildViewById(rootView, id)

    @JvmStatic
    fun with(context: Context): RequestManager = Glide.with(context)

    /**
     * Same Glide entry point as with and glideWith.
     */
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
        // Throws ActivityNotFoundException when no app of that package handles the send.
        context.startActivity(intent)
    }

    /**
     * Same as shareToBip.
     */
    @JvmStatic
    fun shareViaBip(context: Context, text: String?) = shareToBip(context, text)

    /**
     * Sends the command's hex APDU over the IsoDep link and keeps the hex answer in the command;
     * true when the device answers with the status word 9000.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun transceive(isoDep: IsoDep, command: ApduCommand): Boolean {
        // Without a request, nothing is sent.
        val request = command.request ?: return false
        // Each hex pair becomes one byte: "00A4" → 0x00, 0xA4. An odd last character is dropped,
        // and non-hex text throws NumberFormatException.
        val apdu = ByteArray(request.length / 2) { request.substring(2 * it, 2 * it + 2).toInt(16).toByte() }
        val answer = isoDep.transceive(apdu)
        // The answer is stored as upper-case hex, two characters per byte.
        command.response = answer.joinToString("") { String.format("%02X", it) }
        // The status word is the last two bytes. Answers shorter than two bytes, or ending in
        // anything but 90 00, give false.
        return answer.size >= 2 && answer[answer.size - 2] == 0x90.toByte() && answer[answer.size - 1] == 0.toByte()
    }
}
