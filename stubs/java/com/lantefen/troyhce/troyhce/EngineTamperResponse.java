package com.lantefen.troyhce.troyhce;

/**
 * Stand-in for the HCE engine's hidden tamper response (called by reflection): nothing to do here.
 */
public final class EngineTamperResponse {
    private EngineTamperResponse() {
    }

    public static short $$a() {
        return 0;
    }

    public static short Constants() {
        return 0;
    }
}
