package com.lantefen.troyhce.troyhce;

public interface GlobalDefs$CID
{
    public short BYTE_1 = 0;

    /**
     * CID values sit in bits 8 and 7: 10 is ARQC, 01 is TC and 00 is AAC.
     */
    public static final byte ARQC_returned = (byte) GlobalDefs$Bit.BIT_8;
    public static final byte TC_returned = (byte) GlobalDefs$Bit.BIT_7;
    public static final byte AAC_returned = (byte) 0;

    public final short Length = BYTE_1 + 1;
}
