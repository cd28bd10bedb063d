package com.lantefen.troyhce;

public final class BuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final Boolean IS_DEBUG_MODE = false;
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.lantefen.troyhce";
    public static final String buildTime = "202111231428";
    private static int stateSeed = 1;
    private static int configFlag;

    static {
        int mixed = ((0 | 0x6b) << 1) - (0 ^ 0x6b);
        stateSeed = mixed % 128;
        int parity = mixed % 2;
    }
}
