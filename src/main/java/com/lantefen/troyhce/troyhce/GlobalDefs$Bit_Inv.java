package com.lantefen.troyhce.troyhce;

// High byte holds the bit mask, low byte holds its inverse
public interface GlobalDefs$Bit_Inv
{
    /**
     * Example: 0x01FE holds 0x01 in the high byte and its inverse 0xFE in the low byte. A mismatch
     * between the two bytes shows corruption.
     */
    public short BIT_1 = (short) 0x01FE;
    public short BIT_2 = (short) 0x02FD;
    public short BIT_3 = (short) 0x04FB;
    public short BIT_4 = (short) 0x08F7;
    public short BIT_5 = (short) 0x10EF;
    public short BIT_6 = (short) 0x20DF;
    public short BIT_7 = (short) 0x40BF;
    public short BIT_8 = (short) 0x807F;

}
