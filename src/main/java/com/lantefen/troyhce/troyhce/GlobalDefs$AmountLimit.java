package com.lantefen.troyhce.troyhce;

public interface GlobalDefs$AmountLimit
{
    public final short Value = 0;
    /**
     * The value spans 6 bytes, so the checksum sits at offset 6 and Length is 7.
     */
    public final short Value_Length = Value + 6;
    public final short Checksum = Value_Length + 0;
    public final short Length = Checksum + 1;
}
