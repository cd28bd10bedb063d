/*
 * Gives a fixed length for the identifiers of PersoDefs$Dgi under the same field names, so
 * PersoDefs$Dgi.Dgi_8201 pairs with PersoDefs$DgiLen.Dgi_8201, which is 0x005F (95). Every value
 * is below 0x8000, so unlike the identifiers none needs a cast and all stay positive.
 */
package com.lantefen.troyhce.troyhce;

public interface PersoDefs$DgiLen {
    /* Package Dgi Length Definition */
    public short Dgi_4000   = 0x0005;
    public short Dgi_4001   = 0x0009;
    public short Dgi_4002   = 0x0009;
    public short Dgi_4003   = 0x0001;
    public short Dgi_4F33   = 0x002D;
    public short Dgi_4F34   = 0x0018;
    public short Dgi_4F35   = 0x0010;
    public short Dgi_4F38   = 0x0017;
    public short Dgi_4F3B   = 0x0017;
    /**
     * At 0x0088 (136), this is the largest length among the identifiers below 0x8000. Dgi_4F33 and
     * Dgi_4F4B share 0x002D (45).
     */
    public short Dgi_4F42   = 0x0088;
    public short Dgi_4F43   = 0x0011;
    public short Dgi_4F44   = 0x000C;
    public short Dgi_4F45   = 0x0018;
    public short Dgi_4F46   = 0x0008;
    public short Dgi_4F47   = 0x0002;
    public short Dgi_4F48   = 0x0004;
    public short Dgi_4F49   = 0x0005;
    public short Dgi_4F4A   = 0x0028;
    public short Dgi_4F4B   = 0x002D;
    public short Dgi_7001   = 0x0002;
    public short Dgi_7011   = 0x0010;
    public short Dgi_8000   = 0x0030;
    public short Dgi_8010   = 0x0008;
    public short Dgi_8201   = 0x005F;
    public short Dgi_8202   = 0x00B6;
    public short Dgi_8203   = 0x00B7;
    public short Dgi_8204   = 0x0073;
    /**
     * Dgi_8205 and Dgi_AF64 hold the largest value in this interface, 0x00E3 (227), which is still
     * below 0x100.
     */
    public short Dgi_8205   = 0x00E3;
    public short Dgi_8301   = 0x00B6;
    public short Dgi_8302   = 0x00BB;
    public short Dgi_8303   = 0x0030;
    public short Dgi_8304   = 0x0008;
    public short Dgi_8305   = 0x0002;
    public short Dgi_8401   = 0x0040;
    public short Dgi_8402   = 0x0040;
    public short Dgi_8403   = 0x0040;
    public short Dgi_8404   = 0x0040;
    public short Dgi_8405   = 0x0040;
    public short Dgi_9000   = 0x0009;
    public short Dgi_9010   = 0x0002;
    public short Dgi_9102   = 0x0011;
    public short Dgi_9103   = 0x000C;
    public short Dgi_AF30   = 0x0032;
    /**
     * From Dgi_AF31 to Dgi_AF6F the values repeat, in order, those of Dgi_8201 to Dgi_8205,
     * Dgi_8301 to Dgi_8305, Dgi_8401 to Dgi_8405 and Dgi_9000. For example, Dgi_AF64 and Dgi_8205
     * are both 0x00E3. The two lists are separate constants, so changing one does not change the
     * other.
     */
    public short Dgi_AF31   = 0x005F;
    public short Dgi_AF61   = 0x00B6;
    public short Dgi_AF62   = 0x00B7;
    public short Dgi_AF63   = 0x0073;
    public short Dgi_AF64   = 0x00E3;
    public short Dgi_AF65   = 0x00B6;
    public short Dgi_AF66   = 0x00BB;
    public short Dgi_AF67   = 0x0030;
    public short Dgi_AF68   = 0x0008;
    public short Dgi_AF69   = 0x0002;
    public short Dgi_AF6A   = 0x0040;
    public short Dgi_AF6B   = 0x0040;
    public short Dgi_AF6C   = 0x0040;
    public short Dgi_AF6D   = 0x0040;
    public short Dgi_AF6E   = 0x0040;
    public short Dgi_AF6F   = 0x0009;
}
