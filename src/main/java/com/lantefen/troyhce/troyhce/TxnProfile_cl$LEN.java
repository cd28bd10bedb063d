/*
 * Byte lengths of the contactless fields, used with the same names in TxnProfile_cl$OFFSET so that
 * each field spans from its offset up to offset plus length.
 */
package com.lantefen.troyhce.troyhce;

// Data lengths for byte arrays
public interface TxnProfile_cl$LEN
{
    //Contactless data lengths -------------------------------------------------------
    short CRMCACSwitch     = 3;
    short CVMCACSignature  = 2;
    short CVMCACOnlinePin  = 2;
    short CRMCACDec  = 3;
    short CRMCACOnl = 3;
    short CRMCACDef = 3;
    short CLcnt = 1;
    short CLacc = 6;
    short CLaccL = 6;
    short CVMSTAL1 = 6;
    short CVMacc = 6;
    short CVMaccL1 = 6;
    short CVMcnt = 1;
    short CVMcntL1 = 1;
    short CLSTAL = 6;
    short LCOA = 6;
    short LCOL = 1;
    short NCOT = 1;
    short STAL = 6;
    short CVMSTAL2 = 6;
    short CVMaccL2 = 6;
    short CVMcntL2 = 1;
    short COA = 6;
    short UCOA = 6;
    short UCOL = 1;
    short PRU = 3;
    short CPR = 2;
    short CLcntL = 1;
    short AIP = 2;
    /**
     * At offset 5 these 32 bytes end at 36, so AUC at offset 37 follows with no gap.
     */
    short AFL = 32;
    short AUC = 2;
}
