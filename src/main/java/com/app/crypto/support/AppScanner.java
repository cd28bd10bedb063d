package com.app.crypto.support;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The HCE library's scan for apps that hook other apps: 1 when none of the known hooking
 * frameworks is installed.
 */
public final class AppScanner {
    private static final String[] HOOK_PACKAGES = {"de.robv.android.xposed.installer", "com.saurik.substrate",
            "org.lsposed.manager"};

    private AppScanner() {
    }

    /**
     * Returns 0 at the first listed package that is installed. A lookup that throws
     * NameNotFoundException counts as not installed.
     */
    public static int scan(Context context) {
        PackageManager pm = context.getPackageManager();
        for (String name : HOOK_PACKAGES) {
            try {
                pm.getPackageInfo(name, 0);
                return 0;
            } catch (PackageManager.NameNotFoundException e) {
                // not installed
            }
        }
        return 1;
    }
}
