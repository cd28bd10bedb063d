package com.lantefen.troyhce.troyhce;

/**
 * Stand-in for the HCE engine's hidden state reset (called by reflection).
 */
public final class EngineReset {
    private EngineReset() {
    }

    public static short $$a() {
        return 0;
    }
}
