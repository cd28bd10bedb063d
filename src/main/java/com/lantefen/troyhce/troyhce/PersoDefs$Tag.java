/*
 * Lists the tags of the tag-length-value items in personalisation data as short constants named by
 * their hex value. It covers one-byte tags such as 0x82 and 0xC0 to 0xDE, and two-byte tags
 * beginning with 0x9F, 0xBF or 0xDF. As interface fields they are implicitly static and final, and
 * lengths for many of these tags sit under matching names in PersoDefs$TagLen. A few entries name
 * the base of a sixteen-value range rather than one tag.
 */
package com.lantefen.troyhce.troyhce;

/**
 * Tag definitions used in personalisation data
 */
public interface PersoDefs$Tag {
    public short tag_82     = (short)0x82; /* AIP, Application Interchange Profile */
    public short tag_94     = (short)0x94; /* AFL, Application File Locator */
    /**
     * The cast changes nothing for one-byte tags, which stay positive (0x82 is 130). Two-byte tags
     * from 0x8000 up become negative shorts, though; 0x9F10 is stored as -24816. A tag read into
     * an int as 40720 must therefore be masked with 0xFFFF or cast to short before it compares
     * equal.
     */
    public short tag_9F10   = (short)0x9F10; /* Issuer Application Data */
    public short tag_9F17   = (short)0x9F17;
    public short tag_9F36   = (short)0x9F36; /* ATC, Application Transaction Counter */
    public short tag_9F4F   = (short)0x9F4F;
    public short tag_9F53   = (short)0x9F53;
    public short tag_9F71   = (short)0x9F71;
    public short tag_9F78   = (short)0x9F78;
    public short tag_9F7E   = (short)0x9F7E;
    public short tag_BF50   = (short)0xBF50;
    public short tag_BF51   = (short)0xBF51;
    /**
     * The one-byte tags run consecutively from 0xC0 to 0xDB, after which the next one-byte tag is
     * 0xDE.
     */
    public short tag_C0     = (short)0xC0;
    public short tag_C1     = (short)0xC1;
    public short tag_C2     = (short)0xC2;
    public short tag_C3     = (short)0xC3;
    public short tag_C4     = (short)0xC4;
    public short tag_C5     = (short)0xC5;
    public short tag_C6     = (short)0xC6;
    public short tag_C7     = (short)0xC7;
    public short tag_C8     = (short)0xC8;
    public short tag_C9     = (short)0xC9;
    public short tag_CA     = (short)0xCA;
    public short tag_CB     = (short)0xCB;
    public short tag_CC     = (short)0xCC;
    public short tag_CD     = (short)0xCD;
    public short tag_CE     = (short)0xCE;
    public short tag_CF     = (short)0xCF;
    public short tag_D0     = (short)0xD0;
    public short tag_D1     = (short)0xD1;
    public short tag_D2     = (short)0xD2;
    public short tag_D3     = (short)0xD3;
    public short tag_D4     = (short)0xD4;
    public short tag_D5     = (short)0xD5;
    public short tag_D6     = (short)0xD6;
    public short tag_D7     = (short)0xD7;
    public short tag_D8     = (short)0xD8;
    public short tag_D9     = (short)0xD9;
    public short tag_DA     = (short)0xDA;
    public short tag_DB     = (short)0xDB;
    public short tag_DE     = (short)0xDE;
    /**
     * 0xDF01 to 0xDF0A and 0xDF0F to 0xDF12 are single tags. From 0xDF20 on, the list mixes single
     * tags with range bases.
     */
    public short tag_DF01   = (short)0xDF01;
    public short tag_DF02   = (short)0xDF02;
    public short tag_DF03   = (short)0xDF03;
    public short tag_DF04   = (short)0xDF04;
    public short tag_DF05   = (short)0xDF05;
    public short tag_DF06   = (short)0xDF06;
    public short tag_DF07   = (short)0xDF07;
    public short tag_DF08   = (short)0xDF08;
    public short tag_DF09   = (short)0xDF09;
    public short tag_DF0A   = (short)0xDF0A;
    public short tag_DF0F   = (short)0xDF0F;
    public short tag_DF10   = (short)0xDF10;
    public short tag_DF11   = (short)0xDF11;
    public short tag_DF12   = (short)0xDF12;
    public short tag_DF20   = (short)0xDF20;
    public short tag_DF21   = (short)0xDF21;
    public short tag_DF22   = (short)0xDF22;
    public short tag_DF23   = (short)0xDF23;
    public short tag_DF24   = (short)0xDF24;
    public short tag_DF25   = (short)0xDF25;
    public short tag_DF26   = (short)0xDF26;
    public short tag_DF27   = (short)0xDF27;
    public short tag_DF28   = (short)0xDF28;
    public short tag_DF29   = (short)0xDF29;
    public short tag_DF2A   = (short)0xDF2A;
    public short tag_DF2B   = (short)0xDF2B;
    public short tag_DF2C   = (short)0xDF2C;
    public short tag_DF2D   = (short)0xDF2D;
    public short tag_DF2E   = (short)0xDF2E;
    public short tag_DF2F   = (short)0xDF2F;
    /**
     * tag_DF2X has the same value as tag_DF20, so the two cannot both be case labels in one
     * switch, and an equality test cannot tell them apart. Adding an offset reaches the other tags
     * of the range; for example, (short)(tag_DF2X + 5) equals tag_DF25.
     */
    public short tag_DF2X   = (short)0xDF20; /* base of the DF2x range */
    public short tag_DF30   = (short)0xDF30;
    public short tag_DF31   = (short)0xDF31;
    public short tag_DF32   = (short)0xDF32;
    public short tag_DF33   = (short)0xDF33;
    public short tag_DF34   = (short)0xDF34;
    public short tag_DF35   = (short)0xDF35;
    public short tag_DF40   = (short)0xDF40;
    public short tag_DF41   = (short)0xDF41;
    public short tag_DF42   = (short)0xDF42;
    public short tag_DF43   = (short)0xDF43;
    public short tag_DF44   = (short)0xDF44;
    /**
     * tag_DF5X and tag_DF6X have no single-tag entries beside them. With n from 0 to 15,
     * (short)(tag_DF5X + n) spans 0xDF50 to 0xDF5F.
     */
    public short tag_DF5X   = (short)0xDF50; /* base of the DF5x range */
    public short tag_DF6X   = (short)0xDF60; /* base of the DF6x range */
    public short tag_DF70   = (short)0xDF70;
    public short tag_DF71   = (short)0xDF71;
    public short tag_DF72   = (short)0xDF72;
    public short tag_DF73   = (short)0xDF73;
    /**
     * tag_DF7X has the same value as tag_DF70, so the same switch and equality limits apply as for
     * tag_DF2X and tag_DF20.
     */
    public short tag_DF7X   = (short)0xDF70; /* base of the DF7x range */
}
