package logging;

import android.util.Log;

/**
 * Writes a message to the debug log.
 */
public final class LogWriter {
    private static final String TAG = "LogWriter";

    private LogWriter() {
    }

    public static void log(String message) {
        // valueOf turns a null message into the text "null".
        Log.d(TAG, String.valueOf(message));
    }
}
