package com.lantefen.troyhce.troyhce;

public interface GlobalDefs$CAC_CRM
{
    short BYTE_1 = 0;
    short BYTE_2 = BYTE_1 + 1;
    short BYTE_3 = BYTE_2 + 1;
    /**
     * Three bytes, indexed 0 to 2.
     */
    short Length = BYTE_3 + 1;

    /**
     * Byte 1 carries the same bit meanings as byte 1 of GlobalDefs$CAC_CVM.
     */
    byte B1_B1_CONF_CODE_VERIF_PERFORMED_AND_FAILED = (byte) GlobalDefs$Bit.BIT_1;
    byte B1_B2_CONF_CODE_VERIF_PERFORMED = (byte) GlobalDefs$Bit.BIT_2;
    byte B1_B3_PTL_EXCEEDED = (byte) GlobalDefs$Bit.BIT_3;
    byte B1_B4_INTERNATIONAL_TRANSACTION = (byte) GlobalDefs$Bit.BIT_4;
    byte B1_B5_DOMESTIC_TRANSACTION = (byte) GlobalDefs$Bit.BIT_5;
    byte B1_B6_TXN_TYPE_REQ_TO_BE_PROC_OFFLINE_WITHOUT_CVM = (byte) GlobalDefs$Bit.BIT_6;
    byte B1_B7_TXN_TYPE_REQ_TO_BE_PROC_ONL_WITH_ONL_PIN_CVM = (byte) GlobalDefs$Bit.BIT_7;
    byte B1_B8_ONLINE_CRYPT_REQUIRED = (byte) GlobalDefs$Bit.BIT_8;

    /**
     * Byte 2 holds PDOL and previous-transaction results; byte 3 holds the exceeded-limit flags.
     */
    byte B2_B1_PDOL_FORCED_DECLINE = (byte) GlobalDefs$Bit.BIT_1;
    byte B2_B2_PDOL_FORCED_ONLINE = (byte) GlobalDefs$Bit.BIT_2;
    byte B2_B3_INVALID_PDOL_CEHCK = (byte) GlobalDefs$Bit.BIT_3;
    byte B2_B4_SCRIPT_FAILED_IN_PREV_TXN = (byte) GlobalDefs$Bit.BIT_4;
    byte B2_B5_ISS_AUTH_FAILED_IN_PREV_TXN = (byte) GlobalDefs$Bit.BIT_5;
    byte B2_B6_GO_ONLINE_NEXT_TXN_WAS_SET = (byte) GlobalDefs$Bit.BIT_6;
    byte B2_B7_LAST_CL_TXN_NOT_COMPLETED = (byte) GlobalDefs$Bit.BIT_7;
    byte B2_B8_CDA_FAILED_IN_PREV_CL_TXN = (byte) GlobalDefs$Bit.BIT_8;

    byte B3_B1_STA_EXCEEDED = (byte) GlobalDefs$Bit.BIT_1;
    byte B3_B2_UCOA_EXCEEDED = (byte) GlobalDefs$Bit.BIT_2;
    byte B3_B3_LCOA_EXCEEDED = (byte) GlobalDefs$Bit.BIT_3;
    byte B3_B4_UCOL_EXCEEDED = (byte) GlobalDefs$Bit.BIT_4;
    byte B3_B5_LCOL_EXCEEDED = (byte) GlobalDefs$Bit.BIT_5;
    byte B3_B6_CL_STAL_EXCEEDED = (byte) GlobalDefs$Bit.BIT_6;
    byte B3_B7_CL_CUMUL_LIMIT_EXCEEDED = (byte) GlobalDefs$Bit.BIT_7;
    byte B3_B8_CL_CONS_LIM_EXCEEDED = (byte) GlobalDefs$Bit.BIT_8;
}
