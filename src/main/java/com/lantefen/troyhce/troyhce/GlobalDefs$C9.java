package com.lantefen.troyhce.troyhce;

public interface GlobalDefs$C9 {
    /**
     * Byte offsets into one status or count area; each count takes exactly one byte.
     */
    public short O_RecCount = 0x00;
    public short O_IDDTCount = 0x01;
    public short O_ProfileCount = 0x02;
    public short O_ProfileCount_CL = 0x03;
    public short O_ApplicationType = 0x04;
    public short O_TxnLogCount = 0x05;
}
