package com.lantefen.troyhce.troyhce;

public interface GlobalDefs$ApprovalStatus
{
    /**
     * The values sit in the low byte at bits 8 and 7: TC is 00, ARQC is 01 and AAC is 11.
     */
    public short TC = 0x0000;
    public short ARQC = 0x0040; // Initializes the AC BIT_7
    public short AAC = 0x00C0; // Initializes the AC BITs (BIT_8, BIT_7)
}
