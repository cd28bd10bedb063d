package com.lantefen.troyhce.troyhce;

public interface GlobalDefs$CCC
{
    public short O_CNV_AREA = 0;
    /**
     * All offsets are relative to O_CNV_AREA. Length covers only the fields up to the exponent
     * byte, so it is 5.
     */
    public short O_SECODARY_CURRENCY_CODE = O_CNV_AREA+0;
    public short O_CONVERTION_RATE = O_CNV_AREA+2;
    public short O_CONVERTION_EXPONENT = O_CNV_AREA+4;
    public short O_RES_EXPANDED = O_CNV_AREA+16;
    public short O_AM_EXPANDED = O_CNV_AREA+32;
    public short O_RATE_EXPANDED = O_CNV_AREA+44;

    public short length = O_CONVERTION_EXPONENT+1;
}
