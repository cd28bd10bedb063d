package com.lantefen.troyhce.troyhce;

/**
 * Stand-in for the HCE engine's hidden access checks (called by reflection): a READ RECORD is
 * allowed and GENERATE AC data are accepted.
 */
public final class EngineAccessCheck {
    private EngineAccessCheck() {
    }

    public static Boolean $$a(byte[] command) {
        return Boolean.TRUE;
    }

    public static short CommandApduResult(byte[] command, boolean check) {
        return 0;
    }
}
