package com.lantefen.troyhce.troyhce;

/**
 * Stand-in for the HCE engine's hidden tag writer (called by reflection): writes the value of a
 * data object into buf at off and returns the offset after it. The personalised card data behind
 * the tags comes from the token server, which is not available, so no tag has a value here.
 */
public final class EngineTagWriter {
    private EngineTagWriter() {
    }

    public static short CommandApduResult(short tag, byte[] buf, short off) {
        return off;
    }

    public static short CommandApduResult(short tag, byte[] buf, short off, boolean forCryptogram) {
        return off;
    }
}
