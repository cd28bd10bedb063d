package util;

import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.util.Log;

import app.ui.views.Labels;

import java.io.IOException;

/**
 * State of the NFC exchange with a wearable payment device while it is paired with a card: the tag
 * last seen, the status of the exchange, and the reading of the device's answer.
 */
public final class NfcReader {
    /**
     * Static state shared by every caller, with no synchronization.
     */
    public static Tag currentTag;
    public static int status;

    private NfcReader() {
    }

    /** Records how the exchange ended (9 no answer, 10 answered, 11 no link) and closes the link. */
    public static void updateStatus(IsoDep isoDep, int code) {
        // The status is set before closing, so it holds even when close fails.
        status = code;
        try {
            isoDep.close();
        } catch (IOException e) {
            // A failed close is only logged; the status stays recorded.
            Log.w("NfcReader", "closing the link failed", e);
        }
    }

    /**
     * The device's answer for the card (cardNumber, cardIdentifier) being paired: its first two
     * bytes are the result code ("0000" paired), the rest is the device's data.
     */
    public static Labels parseResponse(String cardNumber, String cardIdentifier, String answer) {
        // The answer needs at least four hex characters, or substring throws. For example
        // "00001A2B" gives "0000" and "1A2B".
        return new Labels(answer.substring(0, 4), answer.substring(4), null, 8);
    }
}
