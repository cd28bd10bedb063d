/*
 * Renders text as a QR code bitmap and parses tag-length-value strings into a map of Settings2
 * keyed by tag. createQrBitmap encodes with ZXing using a one-module margin, then copies the bit
 * matrix into black and white ARGB pixels. It returns null when encoding fails. parseEmvTlv reads
 * the string in tag, length and value steps, and any failure while parsing becomes
 * InvalidEMVcoException.
 */
package app.support

import android.graphics.Bitmap
import android.graphics.Color
import com.lantefen.mobil.core.exceptions.InvalidEMVcoException
import com.google.zxing.WriterException
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import transfer.Settings2
import java.util.EnumMap

/**
 * Utility class for QR code operations
 */
object QrCodeUtils {

    /**
     * Create bitmap from qr code string
     * @param requestUrl Qr format text
     * @return Qr code bitmap
     */
    @JvmStatic
    fun createQrBitmap(width: Int, height: Int, requestUrl: String): Bitmap? {
        val bitMatrix: BitMatrix

        try {
            val hints = EnumMap<EncodeHintType, Any>(EncodeHintType::class.java)
            hints[EncodeHintType.MARGIN] = 1
            val writer = MultiFormatWriter()
            // The matrix size can differ from the requested width and height, so the later steps
            // read bitMatrix.width and height.
            bitMatrix = writer.encode(requestUrl, BarcodeFormat.QR_CODE, width, height, hints)
        } catch (e: IllegalArgumentException) {
            // Unsupported format
            return null
        } catch (e: WriterException) {
            return null
        }

        val bmWidth = bitMatrix.width
        val bmHeight = bitMatrix.height
        val pixels = IntArray(bmWidth * bmHeight)

        for (y in 0 until bmHeight) {
            // Row-major layout: pixel (x, y) goes to y * bmWidth + x, so (3, 2) in a width-10
            // matrix is index 23, matching the stride given to setPixels.
            val offset = y * bmWidth
            for (x in 0 until bmWidth) {
                pixels[offset + x] = if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }

        val bitmap = Bitmap.createBitmap(bmWidth, bmHeight, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, bmWidth, 0, 0, bmWidth, bmHeight)

        return bitmap

    }


    /**
     * Parse TLV format
     *
     * @param orginalString TLV formatted text
     * @return Map of structured data
     * @throws com.lantefen.mobil.core.exceptions.InvalidEMVcoException
     */
    @JvmStatic
    @Throws(InvalidEMVcoException::class)
    fun parseEmvTlv(orginalString: String?): HashMap<String, Settings2> {

        // *** Settings map. ***//
        val settings = HashMap<String, Settings2>()
        // *** EMV is empty. ***//
        if (orginalString == null || orginalString.length == 0) {
            // Null or empty input gives an empty map rather than an exception.
            return settings
        }
        try {
            var currentString = orginalString
            var i = 0
            while (i < currentString.length) {

                val tlvSettings = Settings2()
                // *** get tag. ***//
                tlvSettings.name = currentString.substring(i, 2 + i)
                i += 2
                // *** get length. ***//
                try {
                    tlvSettings.count = Integer.parseInt(currentString.substring(i, 2 + i))
                } catch (ex: NumberFormatException) {
                    // A non-numeric length counts as zero, so the label is empty and the next tag
                    // is read right after the two length characters.
                    tlvSettings.count = 0
                }

                i += 2
                //get label whose length is gotten before
                tlvSettings.label = currentString.substring(i, i + tlvSettings.count!!)
                i += tlvSettings.count!!

                if ("" == tlvSettings.name || "" == tlvSettings.name || "" == tlvSettings.name || "" == tlvSettings.name || "" == tlvSettings.name) {
                    tlvSettings.children = parseEmvTlv(tlvSettings.label)
                }
                // A repeated tag replaces the earlier entry, so only the last one is kept.
                settings[tlvSettings.name!!] = tlvSettings

            }

        } catch (ex: Exception) {
            // Every exception, including index errors, is replaced by InvalidEMVcoException, and
            // the original cause is dropped.
            throw InvalidEMVcoException()
        }

        // *** Return Settings. ***//
        return settings
    }

}
// EOF
