// Stand-in for Play Core's MissingSplitsManagerFactory (com.google.android.play:core, not served here). Like
// the library, it reads the manifest flag com.android.vending.splits.required; an app that declares no
// required splits is never missing any.
package com.google.android.play.core.missingsplits;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class MissingSplitsManagerFactory {
    private MissingSplitsManagerFactory() {
    }

    public static MissingSplitsManager create(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return () -> {
            ApplicationInfo info;
            try {
                info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
            Bundle meta = info.metaData;
            if (meta == null || !meta.getBoolean("com.android.vending.splits.required", false)) {
                return false;
            }
            return info.splitNames == null || info.splitNames.length == 0;
        };
    }
}
