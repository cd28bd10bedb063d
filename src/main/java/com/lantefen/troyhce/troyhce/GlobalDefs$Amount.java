package com.lantefen.troyhce.troyhce;

public interface GlobalDefs$Amount
{
    public final short OffsetValue = 0;
    /**
     * Length is used here before its own declaration, which is legal because it is a compile-time
     * constant. This gives 6.
     */
    public final short OffsetCKS = OffsetValue + GlobalDefs$Amount.Length;

    public final short Length = 6;
    /**
     * Six value bytes plus one checksum byte, matching the Template.
     */
    public final short TotalLen = Length + 1;

    public final byte[] Template = new byte[]
            { 0x00, // Value
                    0x00,
                    0x00,
                    0x00,
                    0x00,
                    0x00,
                    0x5A // Checksum
            };
}
