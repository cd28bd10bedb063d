package com.lantefen.troyhce.troyhce;

/**
 * Offsets and lengths for the application cryptogram. The AIP offset is 29, the ATC follows at 31
 * and the IAD at 33, each placed right after the one before.
 */
public interface GlobalDefs$AC
{
    public short O_CDOL = 0;
    public short Length = 8;
    public short CDOL1_Input_Len = 29;
    public short Input_Len = 35;

    public short O_AIP = 29;
    public short O_ATC = O_AIP + GlobalDefs$AIP.Length;
    public short O_IAD = O_ATC + GlobalDefs$ATC.Length;

    /**
     * The stored cryptogram is 8 bytes followed by one checksum byte, 9 in all, which matches the
     * Template below.
     */
    public short LengthWithCheck = (short) (Length + 1);

    public byte[] Template = { (byte) 0xA5,
            (byte) 0xA5,
            (byte) 0xA5,
            (byte) 0xA5,
            (byte) 0xA5,
            (byte) 0xA5,
            (byte) 0xA5,
            (byte) 0xA5,
            (byte) 0x5A // Checksum
    };
}
