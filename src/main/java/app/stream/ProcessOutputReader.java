/*
 * Drains an input stream on its own thread and collects every line into one buffer, which
 * getOutput returns as a single string. The constructor wraps the stream in a buffered reader, and
 * run reads lines until the stream ends or throws. Each line is followed by the text that
 * decodeChars produces. The builder is shared without locking, so getOutput reflects only the
 * lines read so far unless the thread has finished, for example after join.
 */
package app.stream;

import android.view.ViewConfiguration;

import com.text.cipher.StringCipher;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class ProcessOutputReader extends Thread {
 
    public final BufferedReader reader;
    /**
     * Filled only by run, and read as a whole by getOutput.
     */
    public final StringBuilder output;
 
    /**
     * Shared step counters, kept in 0..127 by % 128.
     */
    public static int lineCounter;
    public static int phase = 1;

    // Deciphers the keyed payload and drops its four-char header.
    public static String decodeChars(int length) {
        char[] payload = "".toCharArray();
        // The cipher's position and offset are shared static fields, so the whole pass holds
        // StringCipher.LOCK to keep other threads from moving them mid-loop.
        synchronized (StringCipher.LOCK) {
            char[] value = StringCipher.transform(-1448913474082955810L, payload, length);
            StringCipher.position = 4;
            while (StringCipher.position < value.length) {
                StringCipher.offset = StringCipher.position - 4;
                // Each char after the four-char header is XORed with the header char at position %
                // 4 and with the key times its distance past the header.
                value[StringCipher.position] = ((char)(value[StringCipher.position] ^ value[StringCipher.position % 4] ^ StringCipher.offset * -1448913474082955810L));
                StringCipher.position++;
            }
            return new String(value, 4, value.length - 4);
        }
    }

    public ProcessOutputReader(InputStream input) {
        reader = new BufferedReader(new InputStreamReader(input));
        output = new StringBuilder();
    }
 
    @Override
    public final void run() {
        String line;
        while (true) {
            try {
                // A null line means end of stream, and the reader is closed there before
                // returning.
                if (!((line = reader.readLine()) != null)) {
                    reader.close();
                    return;
                }
                output.append(line + decodeChars(ViewConfiguration.getScrollBarSize() >> 8));
            } catch (IOException ignored) {
                // A read error ends the thread quietly, and whatever was already appended stays
                // available.
                return;
            }
            int next = phase + 53;
            lineCounter = next % 128;
            int parity = next % 2;
        }
    }
 
    public final String getOutput() {
        int next = lineCounter + 3;
        phase = next % 128;
        int parity = next % 2;
        String out = output.toString();
        next = (lineCounter & 85) + (lineCounter | 85);
        phase = next % 128;
        if (((next % 2 == 0) ? 0 : 1) != 1 ) {
            try {
                int guard = 79 / 0;
                return out;
            } catch (Throwable x) {
                throw x;
            }
        }
        return out;
    }
}
