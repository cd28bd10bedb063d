package com.lantefen.troyhce.troyhce;

public interface GlobalDefs$CAC_CVM
{
    short BYTE_1 = 0;
    short BYTE_2 = BYTE_1 + 1;

    /**
     * Two bytes; byte 1 uses the same masks as GlobalDefs$CAC_CRM byte 1.
     */
    short Length = BYTE_2 + 1;

    byte B1_B1_CONF_CODE_VERIF_PERFORMED_AND_FAILED = (byte) GlobalDefs$Bit.BIT_1;
    byte B1_B2_CONF_CODE_VERIF_PERFORMED = (byte) GlobalDefs$Bit.BIT_2;
    byte B1_B3_PTL_EXCEEDED = (byte) GlobalDefs$Bit.BIT_3;
    byte B1_B4_INTERNATIONAL_TRANSACTION = (byte) GlobalDefs$Bit.BIT_4;
    byte B1_B5_DOMESTIC_TRANSACTION = (byte) GlobalDefs$Bit.BIT_5;
    byte B1_B6_TXN_TYPE_REQ_TO_BE_PROC_OFFLINE_WITHOUT_CVM = (byte) GlobalDefs$Bit.BIT_6;
    byte B1_B7_TXN_TYPE_REQ_TO_BE_PROC_ONL_WITH_ONL_PIN_CVM = (byte) GlobalDefs$Bit.BIT_7;
    byte B1_B8_ONLINE_CRYPT_REQUIRED = (byte) GlobalDefs$Bit.BIT_8;

    /**
     * Bits 1 and 2, and bits 3 and 4, have the same names but separate masks. Use the mask value,
     * not the name, when setting them.
     */
    byte B2_B1_CVM_STA1_EXCEEDED = (byte) GlobalDefs$Bit.BIT_1;
    byte B2_B2_CVM_STA1_EXCEEDED = (byte) GlobalDefs$Bit.BIT_2;
    byte B2_B3_CVM_CUMUL1_EXCEEDED = (byte) GlobalDefs$Bit.BIT_3;
    byte B2_B4_CVM_CUMUL1_EXCEEDED = (byte) GlobalDefs$Bit.BIT_4;
    byte B2_B5_CVM_CONS2_EXCEEDED = (byte) GlobalDefs$Bit.BIT_5;
    byte B2_B6_CVM_CONS1_EXCEEDED = (byte) GlobalDefs$Bit.BIT_6;
    byte B2_B7_RFU = (byte) GlobalDefs$Bit.BIT_7;
    byte B2_B8_CVM_REQUIRED = (byte) GlobalDefs$Bit.BIT_8;
}
