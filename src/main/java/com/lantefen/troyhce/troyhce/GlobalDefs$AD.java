package com.lantefen.troyhce.troyhce;

public interface GlobalDefs$AD
{
    /**
     * ARPC offset 5 and CSU offset 13 match GlobalDefs$ARC.Offset_GenAc and Offset_ExtAuth.
     */
    short O_ARPC = 5;
    short O_CSU = 13;
    short Length = 10;
}
