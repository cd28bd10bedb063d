package com.lantefen.troyhce.troyhce;

public interface GlobalDefs$AppType
{
    /**
     * These reuse the same patterns as GlobalDefs$AppStatus, so the type and the status must not
     * be compared with each other.
     */
    public short CONTACT = 0x1881; // (0001.1000 1000.0001)
    public short DUAL = 0x5AA5; // (0101.1010 1010.0101)
}
