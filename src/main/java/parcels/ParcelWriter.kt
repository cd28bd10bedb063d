package parcels

import android.os.Parcel
import com.facebook.crypto.CryptoConfig

/**
 * Writes a present optional value: the marker first, then the value (a boolean as 1 or 0).
 * Also the small helpers merged into this class: error messages, and the Conceal cipher
 * settings by cipher id.
 */
object ParcelWriter {

    @JvmStatic
    fun writeIntegerValue(out: Parcel, marker: Int, value: Int) {
        // The marker comes first, so the reader must take two ints in this order.
        out.writeInt(marker)
        out.writeInt(value)
    }

    @JvmStatic
    fun writeBooleanValue(out: Parcel, marker: Int, value: Boolean) {
        out.writeInt(marker)
        // Written as an int, not a byte, so the reader reads an int and treats 1 as true.
        out.writeInt(if (value) 1 else 0)
    }

    /** The prefix followed by the exception's message, in the builder given. */
    @JvmStatic
    fun buildMessage(prefix: String, builder: StringBuilder, e: Exception): String =
        builder.append(prefix).append(e.message).toString()

    /** The Conceal config of a cipher id; an unknown id is refused. */
    @JvmStatic
    fun checkCipher(cipherId: Int): CryptoConfig =
        CryptoConfig.values().firstOrNull { it.cipherId.toInt() == cipherId }
            ?: throw IllegalArgumentException("Unknown cipher id $cipherId")

    /** The config name of a cipher id, e.g. KEY_256. */
    @JvmStatic
    fun nameOf(cipherId: Int): String = checkCipher(cipherId).name

    /**
     * An unknown cipher id throws IllegalArgumentException through checkCipher.
     */
    @JvmStatic
    fun keyLength(cipherId: Int): Int = checkCipher(cipherId).keyLength
}
