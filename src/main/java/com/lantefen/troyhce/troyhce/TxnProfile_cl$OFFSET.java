/*
 * Start positions of contactless fields in one byte array; with the lengths in TxnProfile_cl$LEN
 * they pack without gaps or overlaps from 0 to CLSTAL's last byte at 136, so the fields cover 137
 * bytes.
 */
package com.lantefen.troyhce.troyhce;

// Data offsets for byte arrays
public interface TxnProfile_cl$OFFSET
{
    //Contactless data offsets -------------------------------------------------------
    short PRU         = 0;
    /**
     * PRU1 to PRU3 address the three single bytes inside the 3-byte PRU field.
     */
    short PRU1        = 0;
    short PRU2        = 1;
    short PRU3        = 2;
    short AIP            = 3;
    short CPR            = 39;
    short CRMCACSwitch     = 41;
    short CRMCACDec  = 44;
    short CRMCACOnl = 47;
    short CRMCACDef = 50;
    short CVMCACOnlinePin            = 80;
    short CVMCACSignature  = 82;
    short CLcntL = 124;
    short CLcnt = 123;
    short CLSTAL = 131;
    short CLacc = 117;
    short CLaccL = 125;
    short CVMSTAL1 = 105;
    short CVMacc = 84;
    short CVMaccL1 = 93;
    short CVMcnt = 90;
    short CVMcntL1 = 91;
    short LCOA = 62;
    short LCOL = 60;
    short NCOT = 53;
    short STAL = 74;
    short CVMSTAL2 = 111;
    short CVMaccL2 = 99;
    short CVMcntL2 = 92;
    short COA = 54;
    short UCOA = 68;
    short UCOL = 61;
    short AFL = 5;
    short AUC = 37;
}
