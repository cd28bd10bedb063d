package com.lantefen.troyhce.troyhce;

/**
 * Stand-in for the HCE engine's hidden cryptogram state (called by reflection).
 */
public final class EngineCryptogramState {
    private EngineCryptogramState() {
    }

    public static short CommandApduResult(boolean online) {
        return 0;
    }

    public static short CommandApduResult(byte[] buf, short off) {
        return off;
    }
}
