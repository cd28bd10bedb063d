/*
 * Declares the two-byte identifiers of the data groups in personalisation data as short constants,
 * one per group, each named by its hex value. As fields of an interface they are implicitly
 * public, static and final, so any class can read them qualified or implement the interface to use
 * them unqualified. The interface holds no other state and needs no call order.
 */
package com.lantefen.troyhce.troyhce;

/**
 * Data group identifiers used in personalisation data.
 */
public interface PersoDefs$Dgi {
    /**
     * The 0x4000 group runs from 0x4000 to 0x4003 and then 0x4005. Dgi_4005 is the only identifier
     * here without a same-named length in PersoDefs$DgiLen.
     */
    public short Dgi_4000   = 0x4000;
    public short Dgi_4001   = 0x4001;
    public short Dgi_4002   = 0x4002;
    public short Dgi_4003   = 0x4003;
    public short Dgi_4005   = 0x4005;
    public short Dgi_4F33   = 0x4F33;
    public short Dgi_4F34   = 0x4F34;
    public short Dgi_4F35   = 0x4F35;
    public short Dgi_4F38   = 0x4F38;
    public short Dgi_4F3B   = 0x4F3B;
    public short Dgi_4F42   = 0x4F42;
    public short Dgi_4F43   = 0x4F43;
    public short Dgi_4F44   = 0x4F44;
    public short Dgi_4F45   = 0x4F45;
    public short Dgi_4F46   = 0x4F46;
    public short Dgi_4F47   = 0x4F47;
    public short Dgi_4F48   = 0x4F48;
    public short Dgi_4F49   = 0x4F49;
    public short Dgi_4F4A   = 0x4F4A;
    public short Dgi_4F4B   = 0x4F4B;
    public short Dgi_7001   = 0x7001;
    public short Dgi_7011   = 0x7011;
    /**
     * From 0x8000 up, the literal exceeds Short.MAX_VALUE (32767), so the cast keeps the bit
     * pattern but stores a negative number: 0x8000 becomes -32768 and 0x8010 becomes -32752. An
     * int holding 0x8010 (32784) must be masked with 0xFFFF or cast to short before it compares
     * equal to these.
     */
    public short Dgi_8000   = (short)0x8000;
    public short Dgi_8010   = (short)0x8010;

    /**
     * Three runs of five identifiers, 0x8201-0x8205, 0x8301-0x8305 and 0x8401-0x8405, differ only
     * in their high byte.
     */
    public short Dgi_8201   = (short)0x8201;
    public short Dgi_8202   = (short)0x8202;
    public short Dgi_8203   = (short)0x8203;
    public short Dgi_8204   = (short)0x8204;
    public short Dgi_8205   = (short)0x8205;
    public short Dgi_8301   = (short)0x8301;
    public short Dgi_8302   = (short)0x8302;
    public short Dgi_8303   = (short)0x8303;
    public short Dgi_8304   = (short)0x8304;
    public short Dgi_8305   = (short)0x8305;
    public short Dgi_8401   = (short)0x8401;
    public short Dgi_8402   = (short)0x8402;
    public short Dgi_8403   = (short)0x8403;
    public short Dgi_8404   = (short)0x8404;
    public short Dgi_8405   = (short)0x8405;

    public short Dgi_9000   = (short)0x9000;
    public short Dgi_9010   = (short)0x9010;
    public short Dgi_9102   = (short)0x9102;
    public short Dgi_9103   = (short)0x9103;
    /**
     * The run from 0xAF61 to 0xAF6F holds fifteen consecutive identifiers, the longest unbroken
     * run in this interface.
     */
    public short Dgi_AF30   = (short)0xAF30;
    public short Dgi_AF31   = (short)0xAF31;
    public short Dgi_AF61   = (short)0xAF61;
    public short Dgi_AF62   = (short)0xAF62;
    public short Dgi_AF63   = (short)0xAF63;
    public short Dgi_AF64   = (short)0xAF64;
    public short Dgi_AF65   = (short)0xAF65;
    public short Dgi_AF66   = (short)0xAF66;
    public short Dgi_AF67   = (short)0xAF67;
    public short Dgi_AF68   = (short)0xAF68;
    public short Dgi_AF69   = (short)0xAF69;
    public short Dgi_AF6A   = (short)0xAF6A;
    public short Dgi_AF6B   = (short)0xAF6B;
    public short Dgi_AF6C   = (short)0xAF6C;
    public short Dgi_AF6D   = (short)0xAF6D;
    public short Dgi_AF6E   = (short)0xAF6E;
    public short Dgi_AF6F   = (short)0xAF6F;

}
