package com.lantefen.troyhce.troyhce;

/**
 * Stand-in for the HCE engine's hidden APDU I/O class (called by reflection under these names):
 * sending response data and clearing buffers.
 */
public final class EngineApduIo {
    private EngineApduIo() {
    }

    /** Appends len bytes of buf from off to the response in Transient.gsApduBuffer. */
    public static short CustomSSLSocketFactory$CustomSSLSocket(byte[] buf, short off, short len) {
        short end = Util.arrayCopyNonAtomic(buf, off, Transient.gsApduBuffer, Transient.responseLength, len);
        Transient.responseLength = end;
        return end;
    }

    /** Clears len bytes of buf from off. */
    public static short BuildConfig(byte[] buf, short off, short len) {
        return Util.fillBytes(buf, off, len, (byte) 0);
    }

    /** Clears len bytes of buf from off. */
    public static short $$a(byte[] buf, short off, short len) {
        return Util.fillBytes(buf, off, len, (byte) 0);
    }

    /** Sets bits in the card verification results: byte index, bit mask. */
    public static short Constants(short index, byte mask) {
        Transient.cvrCopy[index] |= mask;
        return index;
    }
}
