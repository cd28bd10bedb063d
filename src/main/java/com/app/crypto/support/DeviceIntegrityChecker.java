package com.app.crypto.support;

import android.content.Context;

import java.io.File;

/**
 * The HCE library's root check: 1 when no su binary is found on the usual paths (a clean
 * device), 0 otherwise.
 */
public final class DeviceIntegrityChecker {
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
            "/data/local/xbin/su", "/data/local/bin/su", "/data/local/su", "/su/bin/su"};

    private DeviceIntegrityChecker() {
    }

    /**
     * Returns 0 at the first listed path that exists. The context is not used.
     */
    public static int detectRisk(Context context) {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) return 0;
        }
        return 1;
    }
}
