/*
 * Looks up the app's own version code through PackageManager and keeps it for later calls.
 */
package app.oblanex;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.gson.internal.h_2;

public final class VersionCache {

    public static final h_2 LOGGER = new h_2("PackageStateCache", 1);

    public final Context context;

    /**
     * -1 means the code has not been fetched yet or the last lookup failed; in both cases the next
     * call tries the lookup again.
     */
    public int cachedVersionCode = -1;

    public VersionCache(Context context) {
        this.context = context;
    }

    /** Returns the app's version code, or -1 if it could not be retrieved. */
    public final synchronized int getVersionCode() {
        // Because the method is synchronized, two callers cannot run the lookup at the same time.
        if (cachedVersionCode == -1) {
            try {
                String packageName = context.getPackageName();
                @SuppressWarnings("deprecation")
                PackageInfo packageInfo =
                        context.getPackageManager().getPackageInfo(packageName, 0);
                // versionCode is the deprecated int field, hence the suppression above.
                cachedVersionCode = packageInfo.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                // The failure is only logged, and the field stays -1.
                LOGGER.b(6, "The current version of the app could not be retrieved", new Object[0]);
            }
        }
        return cachedVersionCode;
    }
}
