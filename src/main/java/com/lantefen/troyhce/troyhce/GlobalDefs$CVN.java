package com.lantefen.troyhce.troyhce;

public interface GlobalDefs$CVN
{
    public final short length = 1;
    /**
     * The CL_ values are 0x15 and 0x16, so they never collide with 0x05 or 0x06.
     */
    public final byte CRYPT_05 = 0x05;
    public final byte CRYPT_06 = 0x06;
    public final byte CL_CRYPT_15 = 0x15;
    public final byte CL_CRYPT_16 = 0x16;
}
