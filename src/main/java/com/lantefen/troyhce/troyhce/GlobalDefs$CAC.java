package com.lantefen.troyhce.troyhce;

public interface GlobalDefs$CAC
{
    public final short BYTE_1 = 0;
    public final short BYTE_2 = BYTE_1 + 1;
    /**
     * Two bytes. Byte 1 holds the previous-transaction and PDOL results, byte 2 the limit and PIN
     * results.
     */
    public final short Length = BYTE_2 + 1;

    public final byte B1_B1_PDOL_FORCED_DECLINE = (byte) GlobalDefs$Bit.BIT_1;
    public final byte B1_B2_PDOL_FORCED_ONLINE = (byte) GlobalDefs$Bit.BIT_2;
    public final byte B1_B3_PTH_FORCED_ONLENE = (byte) GlobalDefs$Bit.BIT_3;
    public final byte B1_B4_SCRIPT_FAILED_IN_PREV_TXN = (byte) GlobalDefs$Bit.BIT_4;
    public final byte B1_B5_SCRIPT_RECEIVED_IN_PREV_TXN = (byte) GlobalDefs$Bit.BIT_5;
    public final byte B1_B6_ISS_AUTH_FAILED_IN_PREV_TXN = (byte) GlobalDefs$Bit.BIT_6;
    public final byte B1_B7_ISS_AUTH_NOT_PERFORMED_IN_PREV_TXN = (byte) GlobalDefs$Bit.BIT_7;
    public final byte B1_B8_UNABLE_TO_GO_ONLINE_IN_PREV_TXN = (byte) GlobalDefs$Bit.BIT_8;

    /**
     * Byte-2 masks reuse the byte-1 bit values, so apply them only to BYTE_2.
     */
    public final byte B2_B1_STAL_EXCEEDED = (byte) GlobalDefs$Bit.BIT_1;
    public final byte B2_B2_UCOAL_EXCEEDED = (byte) GlobalDefs$Bit.BIT_2;
    public final byte B2_B3_LCOAL_EXCEEDED = (byte) GlobalDefs$Bit.BIT_3;
    public final byte B2_B4_UCOL_EXCEEDED = (byte) GlobalDefs$Bit.BIT_4;
    public final byte B2_B5_LCOL_EXCEEDED = (byte) GlobalDefs$Bit.BIT_5;
    public final byte B2_B6_PTL_EXCEEDED = (byte) GlobalDefs$Bit.BIT_6;
    public final byte B2_B7_OFFLINE_PIN_FAILED = (byte) GlobalDefs$Bit.BIT_7;
    public final byte B2_B8_INVALID_PDOL_CHECK = (byte) GlobalDefs$Bit.BIT_8;
}
