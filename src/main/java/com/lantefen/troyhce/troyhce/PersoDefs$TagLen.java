/*
 * Gives the length for tags of PersoDefs$Tag in decimal, one field per tag or per range base, with
 * the tag's hex value in the field name. Each entry is a plain short constant, and nothing but the
 * name ties a length to its tag.
 */
package com.lantefen.troyhce.troyhce;

public interface PersoDefs$TagLen {
    /* TLV Length Definitions */
    public short Len_9F10   = 32;
    public short Len_9F17   = 1;
    public short Len_9F53   = 2;
    public short Len_9F71   = 2;
    public short Len_9F7E   = 6;
    public short Len_BF50   = 137;
    public short Len_BF51   = 1;
    public short Len_CB     = 1;
    public short Len_C0     = 2;
    public short Len_C1     = 2;
    public short Len_C2     = 48;
    public short Len_C3     = 5;
    public short Len_C4     = 5;
    public short Len_C5     = 2;
    public short Len_C6     = 2;
    public short Len_C7     = 2;
    public short Len_CA     = 6;
    public short Len_CD     = 1;
    public short Len_CE     = 6;
    public short Len_CF     = 2;
    public short Len_D0     = 10;
    public short Len_D1     = 6;
    public short Len_D2     = 2;
    public short Len_D3     = 2;
    public short Len_D4     = 6;
    public short Len_D5     = 6;
    public short Len_D6     = 6;
    public short Len_D7     = 6;
    public short Len_D8     = 6;
    public short Len_D9     = 1;
    public short Len_DA     = 1;
    public short Len_DB     = 1;
    public short Len_DE     = 6;
    public short Len_DF01   = 10;
    public short Len_DF02   = 10;
    public short Len_DF03   = 10;

    public short Len_DF04   = 6;
    public short Len_DF05   = 3;
    public short Len_DF06   = 1;
    public short Len_DF07   = 1;
    public short Len_DF08   = 1;
    public short Len_DF09   = 1;
    public short Len_DF0A   = 6;
    public short Len_DF0F   = 2;
    public short Len_DF10   = 6;
    public short Len_DF11   = 15;
    public short Len_DF12   = 8;
    /**
     * Len_DF2X gives one length, 10, for the whole DF2x range of PersoDefs$Tag, as there is no
     * Len_DF20 to Len_DF2F.
     */
    public short Len_DF2X   = 10;
    public short Len_DF30   = 3;
    public short Len_DF31   = 3;
    public short Len_DF32   = 3;
    public short Len_DF33   = 3;
    public short Len_DF34   = 2;
    public short Len_DF35   = 2;
    public short Len_DF40   = 6;
    public short Len_DF43   = 1;
    public short Len_DF44   = 1;
    public short Len_DF5X   = 6;
    public short Len_DF6X   = 3;
    /**
     * Len_DF70 to Len_DF72 are 10 and Len_DF73 is 2, while Len_DF7X is 1. For tag 0xDF70 the name
     * chosen therefore decides the length: Len_DF70 gives 10, but Len_DF7X gives 1.
     */
    public short Len_DF70   = 10;
    public short Len_DF71   = 10;
    public short Len_DF72   = 10;
    public short Len_DF73   = 2;
    public short Len_DF7X   = 1;
    /**
     * The final group uses a lower-case len_ prefix. Java names are case-sensitive, so len_82 must
     * be written that way, and Len_82 does not exist.
     */
    public short len_82     = 2;
    public short len_94     = 32;
    public short len_9F36   = 2;
    public short len_9F4F   = 2;
    public short len_9F78   = 1;
    public short len_C8     = 6;
    public short len_C9     = 6;
    public short len_CC     = 1;
    public short len_DF41   = 6;
    public short len_DF42   = 6;
}
