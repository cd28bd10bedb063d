package com.lantefen.troyhce.troyhce;

public interface GlobalDefs$AppStatus
{
    /**
     * This value and BLOCKED are multi-bit patterns, not 0 and 1, so a single flipped bit never
     * turns one into the other.
     */
    public final short AVAILABLE = 0x5AA5; // (0101.1010 1010.0101)
    public final short BLOCKED = 0x1881; // (0001.1000 1000.0001)
}
