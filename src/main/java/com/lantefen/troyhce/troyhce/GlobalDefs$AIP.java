package com.lantefen.troyhce.troyhce;

/**
 * Two-byte field, Length = 2; Offset 4 is kept apart from the byte indexes.
 */
public interface GlobalDefs$AIP
{
    final short BYTE_1 = 0;
    final short BYTE_2 = BYTE_1 + 1;

    final short Length = BYTE_2 + 1;
    final short Offset = 4;

    /**
     * Byte-1 bit masks; bits 2 and 8 are marked RFU.
     */
    public final byte B1_B1_CDA = (byte) GlobalDefs$Bit.BIT_1;
    public final byte B1_B2_RFU = (byte) GlobalDefs$Bit.BIT_2;
    public final byte B1_B3_Issuer_Auth_Supported = (byte) GlobalDefs$Bit.BIT_3;
    public final byte B1_B4_Term_Risk_Man = (byte) GlobalDefs$Bit.BIT_4;
    public final byte B1_B5_CVM_Supported = (byte) GlobalDefs$Bit.BIT_5;
    public final byte B1_B6_DDA = (byte) GlobalDefs$Bit.BIT_6;
    public final byte B1_B7_SDA = (byte) GlobalDefs$Bit.BIT_7;
    public final byte B1_B8_RFU = (byte) GlobalDefs$Bit.BIT_8;

}
