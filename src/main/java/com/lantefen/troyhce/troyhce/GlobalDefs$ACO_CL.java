package com.lantefen.troyhce.troyhce;

public interface GlobalDefs$ACO_CL
{
    /**
     * Two-byte options field, with the same layout pattern as GlobalDefs$ACO but different flag
     * meanings.
     */
    short BYTE_1 = 0;
    short BYTE_2 = BYTE_1 + 1;

    short Length = BYTE_2 + 1;

    /**
     * Each flag is a single bit, from bit 1 (0x01) up to bit 8 (0x80).
     */
    byte B1_B1_DOMESTIC_BASED_ON_COUNTRY = (byte) GlobalDefs$Bit.BIT_1;
    byte B1_B2_TXN_LOGGING_SUPPORTED = (byte) GlobalDefs$Bit.BIT_2;
    byte B1_B3_RFU = (byte) GlobalDefs$Bit.BIT_3;
    byte B1_B4_PREPAID_PRODUCT = (byte) GlobalDefs$Bit.BIT_4;
    byte B1_B5_CONFIRMATION_CODE_SUPPORTED = (byte) GlobalDefs$Bit.BIT_5;
    byte B1_B6_PTC_CHECKING_SUPPORTED = (byte) GlobalDefs$Bit.BIT_6;
    byte B1_B7_DCVV_SUPPORTED = (byte) GlobalDefs$Bit.BIT_7;
    byte B1_B8_DPAS_MS_MODE_PREFERED_CL_MODE_USING_DPAS_AID = (byte) GlobalDefs$Bit.BIT_8;

    /**
     * Byte-2 masks share their values with the byte-1 masks, so always test them against the byte
     * at BYTE_2.
     */
    byte B2_B1_SEPERATE_KEY_PAIR_FOR_CL = (byte) GlobalDefs$Bit.BIT_1;
    byte B2_B2_GET_DATA_ONLY_WITH_GPO = (byte) GlobalDefs$Bit.BIT_2;
    byte B2_B3_RFU = (byte) GlobalDefs$Bit.BIT_3;
    byte B2_B4_ENABLE_ALL_PREDEFINED_PDOL_CHECKS = (byte) GlobalDefs$Bit.BIT_4;
    byte B2_B5_ENABLE_IDDTs = (byte) GlobalDefs$Bit.BIT_5;
    byte B2_B6_USE_OF_ADD_IADOL_IN_IAD = (byte) GlobalDefs$Bit.BIT_6;
    byte B2_B7_INCLUDE_ONLY_CVR_IN_AC_COMP_CVN16 = (byte) GlobalDefs$Bit.BIT_7;
    byte B2_B8_AFL_INCLUSION_FOR_ONLINE = (byte) GlobalDefs$Bit.BIT_8;
}
