/*
 * Single-bit byte masks for testing or setting flags with bitwise AND or OR; names can share a
 * bit, as AIP and AUC do.
 */
package com.lantefen.troyhce.troyhce;

// Data definitions for Byte variables
public interface TxnProfile_cl$DATA
{
    //Contactless data definitions ---------------------------------------------------
    byte AFL = (byte) 0x40;
    /**
     * (byte) 0x80 is -128, so compare a masked value with this byte, not the int 0x80.
     */
    byte AIP = (byte) 0x80;
    byte AUC = (byte) 0x80;
    byte CLSTAL = (byte) 0x10;
    byte CLacc = (byte) 0x04;
    byte CLaccL = (byte) 0x20;
    byte CLcnt = (byte) 0x08;
    byte CLcntL = (byte) 0x40;
    byte COA = (byte) 0x01;
    byte COALs = (byte) 0x08;
    byte COLs = (byte) 0x04;
    byte CPR = (byte) 0x40;
    byte CRMCACs = (byte) 0x20;
    byte CVMCACs = (byte) 0x20;
    byte CVMSTALs = (byte) 0x04;
    byte CVMacc = (byte) 0x01;
    byte CVMaccLs = (byte) 0x08;
    byte CVMcnt = (byte) 0x02;
    byte CVMcntLs = (byte) 0x10;
    byte NCOT = (byte) 0x02;
    byte STAL = (byte) 0x10;

}
