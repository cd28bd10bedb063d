package com.lantefen.troyhce.troyhce;

/**
 * Stand-in for the HCE engine's hidden session/profile class (Base.objects holds them): the
 * 137-byte transaction profile in the field BuildConfig.
 */
public final class EngineSession {
    public byte[] BuildConfig = new byte[137];

    public EngineSession() {
    }

    public short $$a() {
        return 0;
    }

    public static short CommandApduResult(byte[] buf, short off) {
        return off;
    }
}
