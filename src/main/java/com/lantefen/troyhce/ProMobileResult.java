/*
 * Base result for the package's operations: a result code, a description and optional result data.
 * decryptString reverses a 16-round TEA-style cipher keyed by four static 16-bit words, two
 * characters per block. It works under the TeaCipherState lock because its loop index is a static
 * field there. The no-argument constructor and setResultCode(String) take their text from it. The
 * getters and setters also rewrite two static counters, modulo 128, that all instances share.
 */
package com.lantefen.troyhce;

import android.graphics.Color;
import android.view.ViewConfiguration;

import com.app.crypto.TeaCipherState;

public class ProMobileResult {
    private static int callCounter = 1;
    private static int callState = 0;
    /**
     * p, q, q2 and q3 are the cipher's key words; being chars, all arithmetic on them is cut back
     * to 16 bits.
     */
    private static char p = 61913;
    private static char q = 6249;
    private static char q2 = 17062;
    private static char q3 = 12840;
    private String resultCode;
    private String resultData;
    private String resultDescription;

    // Decrypts the input two characters at a time with a 16-round TEA-style cipher
    private static String decryptString(String passedString, int length) {
        // Works on a copy of the characters, so the caller's string is never changed.
        char[] input = (char[]) (passedString != null ? passedString.toCharArray() : passedString);
        synchronized (TeaCipherState.lock) {
            // Sized to the whole input; the length argument then picks how many decoded characters
            // are returned.
            char[] charArray = new char[input.length];
            TeaCipherState.index = 0;
            char[] array = new char[2];
            while (true) {
                int position = TeaCipherState.index;
                // length must not exceed the input length, or the String constructor throws.
                if (position >= input.length) {
                    return new String(charArray, 0, length);
                }
                array[0] = input[position];
                position++;
                // Each step reads a pair, so the input length must be even.
                array[1] = input[position];
                // sum drops by 40503 each round and runs in int, but the char casts keep only its
                // low 16 bits.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char high = array[1];
                    char low = array[0];
                    char newHigh = (char) (high
                            - ((low + sum) ^ ((low << 4) + q3) ^ ((low >>> 5) + q2)));
                    array[1] = newHigh;
                    int mixed = (newHigh + sum) ^ ((newHigh << 4) + q);
                    // Then undoes the first word using the already restored second one, so the two
                    // steps must stay in this order.
                    array[0] = (char) (low - (((newHigh >>> 5) + p) ^ mixed));
                    sum -= 40503;
                }
                // Writes the decoded pair back at the shared index and moves it ahead by two.
                int writePosition = TeaCipherState.index;
                charArray[writePosition] = array[0];
                charArray[writePosition + 1] = array[1];
                TeaCipherState.index = writePosition + 2;
            }
        }
    }

    public ProMobileResult() {
        // The shifted scroll delay is 0 for delays under 65536 ms, giving length 4; Color.red(0)
        // is 0, giving length 7 for the description.
        this.resultCode = decryptString("", (ViewConfiguration.getScrollDefaultDelay() >> 16) + 4).intern();
        this.resultDescription = decryptString("", (7 - Color.red(0))).intern();
    }

    public String getResultCode() {
        String str;
        // Sets callCounter from callState + 7, modulo 128.
        int next = callState + 7;
        callCounter = next % 128;
        if (next % 2 != 0) {
            str = this.resultCode;
        } else {
            str = this.resultCode;
            int quotient = 50 / 0;
        }
        return str;
    }

    public String getResultData() {
        int state = callState;
        // Sets callCounter from callState + 119, then again after adding 95.
        int next = state + 119;
        callCounter = next % 128;
        if (next % 2 != 0) {
            String str = this.resultData;
            state += 95;
            callCounter = state % 128;
            if (state % 2 != 0) {
                return str;
            }
            throw null;
        }
        throw null;
    }

    public String getResultDescription() {
        String str;
        // Sets callState from callCounter + 101, then callCounter after adding 105.
        int next = callCounter + 101;
        int state = next % 128;
        callState = state;
        if (next % 2 == 0) {
            str = this.resultDescription;
        } else {
            str = this.resultDescription;
            int quotient = 11 / 0;
        }
        state += 105;
        callCounter = state % 128;
        if (state % 2 != 0) {
            return str;
        }
        int check = 73 / 0;
        return str;
    }

    public void setResultCode(String resultCode) {
        int next = callCounter + 53;
        callState = next % 128;
        // The shifted scroll bar size is 0 for sizes under 256, so a three-character format
        // pattern is decoded. Every space in the formatted code then becomes '0'.
        this.resultCode = String.format(decryptString("", (ViewConfiguration.getScrollBarSize() >> 8) + 3).intern(), new Object[]{resultCode}).replace(' ', '0');
        int after = callState + 37;
        callCounter = after % 128;
        if (after % 2 != 0) {
            return;
        }
        throw null;
    }

    public void setResultData(String resultData) {
        int next = callCounter + 15;
        callState = next % 128;
        // Stored as given; no copying constructor in this package carries result data across.
        this.resultData = resultData;
        if (next % 2 == 0) {
            return;
        }
        throw null;
    }

    public void setResultDescription(String resultDescription) {
        int next = callState + 37;
        int counter = next % 128;
        callCounter = counter;
        this.resultDescription = resultDescription;
        int after = counter + 107;
        callState = after % 128;
        if (after % 2 == 0) {
            return;
        }
        throw null;
    }

    public void setResultCode(int resultCode) {
        int next = callCounter + 59;
        callState = next % 128;
        boolean odd = next % 2 != 0;
        // Routes through the String overload, so int codes get the same formatting and
        // space-to-zero replacement.
        setResultCode(String.valueOf(resultCode));
        if (!odd) {
            return;
        }
        throw null;
    }

    /**
     * Stores both values as given, without the formatting setResultCode applies.
     */
    public ProMobileResult(String result, String description) {
        this.resultCode = result;
        this.resultDescription = description;
    }
}
