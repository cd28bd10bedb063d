package com.lantefen.troyhce.troyhce;

public interface GlobalDefs$CSU
{
    public short Length = 2;

    /**
     * The CSU indexes are absolute offsets within the GlobalDefs$AD layout, not 0 and 1.
     */
    public short BYTE_1 = GlobalDefs$AD.O_CSU;
    public short BYTE_2 = GlobalDefs$AD.O_CSU + 1;

    // Bits 4..1 of byte 1 hold the PTC
    public byte B1_B4321_PTC = (byte) GlobalDefs$Bit.BIT_4321;
    public byte B2_B1_SET_COUNTERS_TO_UPPER_LIMIT = (byte) GlobalDefs$Bit.BIT_1;
    public byte B2_B2_RESET_COUNTERS_TO_ZERO = (byte) GlobalDefs$Bit.BIT_2;
    public byte B2_B3_SET_GO_ONLINE_ON_NEXT_TXN = (byte) GlobalDefs$Bit.BIT_3;
    public byte B2_B4_UPDATE_PTC = (byte) GlobalDefs$Bit.BIT_4;
    public byte B2_B5_ISSUER_APPROVES_ONLINE_TXN = (byte) GlobalDefs$Bit.BIT_5;
    public byte B2_B6_DO_NOT_RESET_SCRIPT_COUNTER = (byte) GlobalDefs$Bit.BIT_6;

    /**
     * Both names have the value 0x03. Mask with it and compare to 01, 10 or 11 instead of testing
     * any non-zero result.
     */
    public byte B2_B21_UPDATE_COUNTERS = B2_B1_SET_COUNTERS_TO_UPPER_LIMIT | B2_B2_RESET_COUNTERS_TO_ZERO; // 01 | 10
    public byte B2_B21_RESET_ALL_TXN_PROFILE_COUNTERS_TO_ZERO = B2_B1_SET_COUNTERS_TO_UPPER_LIMIT | B2_B2_RESET_COUNTERS_TO_ZERO;
}
