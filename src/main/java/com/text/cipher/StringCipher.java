package com.text.cipher;

/**
 * Shared state of the HCE library's keyed string decoder. The strings it decodes are hidden
 * strings, emptied in the source; nothing is decoded here: transform hands the characters on
 * as they are.
 */
public final class StringCipher {
    public static final Object LOCK = new Object();
    public static int position;
    public static long offset;

    private StringCipher() {
    }

    /**
     * The key and start arguments are not read; the result depends on chars alone.
     */
    public static char[] transform(long key, char[] chars, int start) {
        // A null array gives an empty one; any other gives a copy, so changing the result leaves
        // the input as it was.
        return chars == null ? new char[0] : chars.clone();
    }
}
