package com.lantefen.troyhce.troyhce;

public interface GlobalDefs$ACO
{
    /**
     * Byte offsets and bit masks for a two-byte options field.
     */
    final short BYTE_1 = 0;
    final short BYTE_2 = BYTE_1 + 1;

    /**
     * The length comes from the last byte index plus one, so 2.
     */
    final short Length = BYTE_2 + 1;

    /**
     * Each byte-1 flag uses one bit mask from GlobalDefs$Bit, with bit 1 the lowest.
     */
    final byte B1_B1_AAC_LOGGING_SUPPORTED = (byte) GlobalDefs$Bit.BIT_1;
    final byte B1_B2_ARQC_LOGGING_SUPPORTED = (byte) GlobalDefs$Bit.BIT_2;
    final byte B1_B3_TC_LOGGING_SUPPORTED = (byte) GlobalDefs$Bit.BIT_3;
    final byte B1_B4_RESET_COUNTERS_IN_PARTIAL_CHIP_IMP_TXN = (byte) GlobalDefs$Bit.BIT_4;
    final byte B1_B5_PARTIAL_CHIP_IMP_AUTH_ACCEPTED = (byte) GlobalDefs$Bit.BIT_5;
    final byte B1_B6_SKIP_CAC_DEFAULT_ON_CAT3 = (byte) GlobalDefs$Bit.BIT_6;
    final byte B1_B7_SEPERATE_KEY_FOR_OFFLINE_ENC_PIN = (byte) GlobalDefs$Bit.BIT_7;
    final byte B1_B8_OFFLINE_ENC_PIN_SUPPORTED = (byte) GlobalDefs$Bit.BIT_8;

    /**
     * Byte-2 flags reuse the same bit values, so a test only means something against byte 2 of the
     * field.
     */
    final byte B2_B1_ALLOW_RETRIEVAL_OF_COUNTERS = (byte) GlobalDefs$Bit.BIT_1;
    final byte B2_B2_READ_RECORD_AND_GET_DATA_ONLY_WITH_GPO = (byte) GlobalDefs$Bit.BIT_2;
    final byte B2_B3_RFU = (byte) GlobalDefs$Bit.BIT_3;
    final byte B2_B4_ENABLE_ALL_PREDEFINED_PDOL_CHECKS = (byte) GlobalDefs$Bit.BIT_4;
    final byte B2_B5_ENABLE_IDDTs = (byte) GlobalDefs$Bit.BIT_5;
    final byte B2_B6_USE_OF_ADD_IADOL_IN_IAD = (byte) GlobalDefs$Bit.BIT_6;
    final byte B2_B7_INCLUDE_ONLY_CVR_IN_AC_COMP = (byte) GlobalDefs$Bit.BIT_7;
    final byte B2_B8_OFFLINE_PLAINTEXT_PIN_SUPPORTED = (byte) GlobalDefs$Bit.BIT_8;


}
