package com.lantefen.troyhce.troyhce;

public interface GlobalDefs$CACO
{
    public final short BYTE_1 = 0;
    public final short BYTE_2 = BYTE_1 + 1;
    public final short BYTE_3 = BYTE_2 + 1;
    public final short BYTE_4 = BYTE_3 + 1;
    public final short BYTE_5 = BYTE_4 + 1;
    public final short BYTE_6 = BYTE_5 + 1;
    /**
     * Six bytes, indexed 0 to 5.
     */
    public final short Length = BYTE_6 + 1;

    public final byte B1_B1_ALLOW_RETRIEVAL_OF_CRM_CVM_CNT_AND_ACC = (byte) GlobalDefs$Bit.BIT_1;
    public final byte B1_B2_RFU = (byte) GlobalDefs$Bit.BIT_2;
    public final byte B1_B3_COUNT_ZERO_aMOUNT_TXN = (byte) GlobalDefs$Bit.BIT_3;
    public final byte B1_B4_COUNT_AND_ACCUMULATE_REFUND_TXN = (byte) GlobalDefs$Bit.BIT_4;
    public final byte B1_B5_CVM_COUNTER = (byte) GlobalDefs$Bit.BIT_5;
    public final byte B1_B6_CVM_ACCUMULATOR = (byte) GlobalDefs$Bit.BIT_6;
    public final byte B1_B7_CL_COUNTER = (byte) GlobalDefs$Bit.BIT_7;
    public final byte B1_B8_CL_ACCUMULATOR = (byte) GlobalDefs$Bit.BIT_8;

    public final byte B2_B1_SHARED_WITH_CONTACT = (byte) GlobalDefs$Bit.BIT_1;
    public final byte B2_B2_RFU = (byte) GlobalDefs$Bit.BIT_2;
    public final byte B2_B3_RFU = (byte) GlobalDefs$Bit.BIT_3;
    public final byte B2_B4_RESET_ALL_IF_ARQC_REQUIRED = (byte) GlobalDefs$Bit.BIT_4;
    public final byte B2_B5_RFU = (byte) GlobalDefs$Bit.BIT_5;
    public final byte B2_B6_RFU = (byte) GlobalDefs$Bit.BIT_6;
    /**
     * Only the cast binds to BIT_8, but the OR of two bytes is still an int constant 0xFFFFFFC0
     * that fits a byte, so the value is 0xC0.
     */
    public final byte B2_B87_AMOUNT_SOURCE = (byte) GlobalDefs$Bit.BIT_8 | GlobalDefs$Bit.BIT_7;
    /**
     * The B87 values are codes within the 0xC0 field, not single flags. Mask with AMOUNT_SOURCE
     * first, then compare for equality.
     */
    public final byte B2_B87_USE_9F02 = (byte) 0;
    public final byte B2_B87_USE_ONLY_9F03 = (byte) GlobalDefs$Bit.BIT_7;
    public final byte B2_B87_USE_9F02_AND_9F03 = (byte) GlobalDefs$Bit.BIT_8;

    /**
     * Bytes 2 to 6 repeat bits 1 and 4 with the same meaning, one per counter byte.
     */
    public final byte B3_B1_SHARED_WITH_CONTACT = (byte) GlobalDefs$Bit.BIT_1;
    public final byte B3_B2_RFU = (byte) GlobalDefs$Bit.BIT_2;
    public final byte B3_B3_RFU = (byte) GlobalDefs$Bit.BIT_3;
    public final byte B3_B4_RESET_ALL_IF_ARQC_REQUIRED = (byte) GlobalDefs$Bit.BIT_4;
    public final byte B3_B5_RFU = (byte) GlobalDefs$Bit.BIT_5;
    /**
     * The count type is a 3-bit code in bits 8 to 6. Mask with B3_B876_COUNT_TYPE (0xE0) and
     * compare, because COUNT_MATCHING_COUNTRY is 0 and cannot be tested by AND alone.
     */
    public final byte B3_B876_COUNT_ALL = (byte) GlobalDefs$Bit.BIT_8;
    public final byte B3_B876_COUNT_MATCHING_COUNTRY = (byte) 0;
    public final byte B3_B876_COUNT_NON_MATCHING_COUNTRY = (byte) GlobalDefs$Bit.BIT_6;
    public final byte B3_B876_COUNT_MATCHING_CURRENCY = (byte) GlobalDefs$Bit.BIT_7;
    public final byte B3_B876_COUNT_NON_MATCHING_CURRENCY = (byte) (GlobalDefs$Bit.BIT_7|GlobalDefs$Bit.BIT_6);
    public final byte B3_B876_COUNT_TYPE = (byte) (GlobalDefs$Bit.BIT_8|GlobalDefs$Bit.BIT_7|GlobalDefs$Bit.BIT_6);

    public final byte B4_B1_SHARED_WITH_CONTACT = (byte) GlobalDefs$Bit.BIT_1;
    public final byte B4_B2_RFU = (byte) GlobalDefs$Bit.BIT_2;
    public final byte B4_B3_RFU = (byte) GlobalDefs$Bit.BIT_3;
    public final byte B4_B4_RESET_ALL_IF_ARQC_REQUIRED = (byte) GlobalDefs$Bit.BIT_4;
    public final byte B4_B5_RFU = (byte) GlobalDefs$Bit.BIT_5;
    public final byte B4_B6_RFU = (byte) GlobalDefs$Bit.BIT_6;
    /**
     * Same 2-bit amount-source code as byte 2: 00 uses 9F02, 01 uses only 9F03, 10 uses both.
     */
    public final byte B4_B87_AMOUNT_SOURCE = (byte) (GlobalDefs$Bit.BIT_8|GlobalDefs$Bit.BIT_7);
    public final byte B4_B87_USE_9F02 = (byte) 0;
    public final byte B4_B87_USE_ONLY_9F03 = (byte) (GlobalDefs$Bit.BIT_7);
    public final byte B4_B87_USE_9F02_AND_9F03 = (byte) (GlobalDefs$Bit.BIT_8);

    public final byte B5_B1_SHARED_WITH_CONTACT = (byte) GlobalDefs$Bit.BIT_1;
    public final byte B5_B2_RFU = (byte) GlobalDefs$Bit.BIT_2;
    public final byte B5_B3_RFU = (byte) GlobalDefs$Bit.BIT_3;
    public final byte B5_B4_RESET_ALL_IF_ARQC_REQUIRED = (byte) GlobalDefs$Bit.BIT_4;
    public final byte B5_B5_RFU = (byte) GlobalDefs$Bit.BIT_5;
    public final byte B5_B6_RFU = (byte) GlobalDefs$Bit.BIT_6;
    public final byte B5_B87_AMOUNT_SOURCE = (byte) (GlobalDefs$Bit.BIT_8|GlobalDefs$Bit.BIT_7);
    public final byte B5_B87_USE_9F02 = (byte) 0;
    public final byte B5_B87_USE_ONLY_9F03 = (byte) (GlobalDefs$Bit.BIT_7);
    public final byte B5_B87_USE_9F02_AND_9F03 = (byte) (GlobalDefs$Bit.BIT_8);

    /**
     * In byte 6 bits 2, 5 and 6 take new meanings, while bits 8 and 7 keep the amount-source code.
     */
    public final byte B6_B1_SHARED_WITH_CONTACT = (byte) GlobalDefs$Bit.BIT_1;
    public final byte B6_B2_ALLOW_RETREIVAL_OF_BALANCE_WITH_GPO_AND_GET_DATA = (byte) GlobalDefs$Bit.BIT_2;
    public final byte B6_B3_RFU = (byte) GlobalDefs$Bit.BIT_3;
    public final byte B6_B4_RFU = (byte) GlobalDefs$Bit.BIT_4;
    public final byte B6_B5_DEBIT_CASHBACK_TXN = (byte) GlobalDefs$Bit.BIT_5;
    public final byte B6_B6_CREDIT_REFUND_TXN = (byte) GlobalDefs$Bit.BIT_6;
    public final byte B6_B87_AMOUNT_SOURCE = (byte) (GlobalDefs$Bit.BIT_8|GlobalDefs$Bit.BIT_7);
    public final byte B6_B87_USE_9F02 = (byte) 0;
    public final byte B6_B87_USE_ONLY_9F03 = (byte) (GlobalDefs$Bit.BIT_7);
    public final byte B6_B87_USE_9F02_AND_9F03 = (byte) (GlobalDefs$Bit.BIT_8);

}
