package com.lantefen.troyhce.troyhce;

public interface GlobalDefs$CPR
{
    /**
     * Two bytes. Byte 1 defines only bits 5 to 8.
     */
    public short Length = 2;

    public short BYTE_1 = 0;
    public short BYTE_2 = BYTE_1 + 1;

    public byte B1_B5_CONS_DEV_CVM_PERFORMED = (byte) GlobalDefs$Bit.BIT_5;
    public byte B1_B6_PID_LIMIT_REACHED_LOYALTY_APPROVED = (byte) GlobalDefs$Bit.BIT_6;
    public byte B1_B7_SIGNATURE_REQUIRED = (byte) GlobalDefs$Bit.BIT_7;
    public byte B1_B8_ONLINE_PIN_REQUIRED = (byte) GlobalDefs$Bit.BIT_8;

    /**
     * Byte-2 masks reuse the byte-1 values, so apply them only to BYTE_2.
     */
    public byte B2_B1_CVM_FALLBACK_TO_NO_CVM_ALLOWED = (byte) GlobalDefs$Bit.BIT_1;
    public byte B2_B2_CVM_FALLBACK_TO_SIGNATURE_ALLOWED = (byte) GlobalDefs$Bit.BIT_2;
    public byte B2_B3_DECLINE_IF_CARD_EXPIRED = (byte) GlobalDefs$Bit.BIT_3;
    public byte B2_B4_PROCESS_ONLINE_IF_CARD_EXPIRED = (byte) GlobalDefs$Bit.BIT_4;
    public byte B2_B5_ISSUER_UPDATE_PROCESSING_SUPPORTED = (byte) GlobalDefs$Bit.BIT_5;
    public byte B2_B6_DECLINE_AND_SWITCH_OTHER_INT_IF_CDA_FAILED = (byte) GlobalDefs$Bit.BIT_6;
    public byte B2_B7_PROCESS_ONLINE_IF_CDA_FAILED = (byte) GlobalDefs$Bit.BIT_7;
    public byte B2_B8_SWITCH_OTHER_INTERFACE_IF_NOT_ONLINE = (byte) GlobalDefs$Bit.BIT_8;
}
