package com.lantefen.troyhce.troyhce;

// Each code holds two ASCII characters, the first one in the high byte
public interface GlobalDefs$ARC
{
    /**
     * Example: 'Z' is 0x5A and '3' is 0x33, giving 0x5A33.
     */
    public short Unable_to_go_Online_Declined = (short) ('Z' << 8 | '3');
    public short Unable_to_go_Online_Approved = (short) ('Y' << 8 | '3');
    public short Issuer_Approved_1 = (short) ('0' << 8 | '0');
    public short Issuer_Approved_2 = (short) ('0' << 8 | '8');
    public short Issuer_Approved_3 = (short) ('1' << 8 | '0');
    public short Issuer_Approved_4 = (short) ('1' << 8 | '1');

    public short Issuer_Requested_Referral_1 = (short) ('0' << 8 | '1');
    public short Issuer_Requested_Referral_2 = (short) ('0' << 8 | '2');

    /**
     * The same two offsets appear in GlobalDefs$AD as O_ARPC and O_CSU.
     */
    public short Offset_GenAc = 5;
    public short Offset_ExtAuth = 13;

    public short Size = 2;
}
