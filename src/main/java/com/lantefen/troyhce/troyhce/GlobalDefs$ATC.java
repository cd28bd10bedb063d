package com.lantefen.troyhce.troyhce;

public interface GlobalDefs$ATC
{
    /**
     * Two bytes, used to place O_IAD in GlobalDefs$AC.
     */
    public final short Length = 2;
}
