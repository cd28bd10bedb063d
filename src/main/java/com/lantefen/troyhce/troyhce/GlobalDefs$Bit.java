package com.lantefen.troyhce.troyhce;

public interface GlobalDefs$Bit
{
    public final byte BIT_1 = (byte) 0x01;
    /**
     * BIT_2 is used before its declaration, so it is reached through the interface name. The
     * result is 0x03.
     */
    public final byte BIT_12 = BIT_1 | GlobalDefs$Bit.BIT_2;
    public final byte BIT_2 = (byte) 0x02;
    public final byte BIT_3 = (byte) 0x04;
    public final byte BIT_321 = BIT_3|BIT_2|BIT_1;
    public final byte BIT_4 = (byte) 0x08;
    public final byte BIT_4321 = (byte) (BIT_4 | BIT_321);
    public final byte BIT_5 = (byte) 0x10;
    public final byte BIT_6 = (byte) 0x20;
    public final byte BIT_7 = (byte) 0x40;
    public final byte BIT_8 = (byte) 0x80;
    public final byte BIT_87 = (byte) (BIT_8|BIT_7);
    public final byte BIT_876 = (byte) (BIT_87|BIT_6);
    public final byte BIT_8765 = (byte) (BIT_876|BIT_5);
    public final byte BIT_876543 = (byte) (BIT_8765|BIT_4|BIT_3);
    /**
     * XOR removes bit 8 from 0xFC, leaving 0x7C.
     */
    public final byte BIT_76543 = (byte) (BIT_876543 ^ BIT_8);

    public final byte BIT_654321 = (byte) (BIT_6|BIT_5|BIT_4321);
    public final byte BIT_65 = (byte) (BIT_6|BIT_5);

    /**
     * Each mask is cast back to byte so it can be ANDed with a byte to clear that bit; BIT_1_INV
     * is 0xFE.
     */
    public final byte BIT_1_INV = (byte) (~BIT_1);
    public final byte BIT_2_INV = (byte) (~BIT_2);
    public final byte BIT_3_INV = (byte) (~BIT_3);
    public final byte BIT_4_INV = (byte) (~BIT_4);
    public final byte BIT_5_INV = (byte) (~BIT_5);
    public final byte BIT_6_INV = (byte) (~BIT_6);
    public final byte BIT_7_INV = (byte) (~BIT_7);
    public final byte BIT_8_INV = (byte) (~BIT_8);
    public final byte BIT_12_INV = (byte) (~BIT_12);
    public final byte BIT_87_INV = (byte) (~BIT_87);
    public final byte BIT_65_INV = (byte) (~BIT_65);

}
