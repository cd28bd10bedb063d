// Stand-in for HMS Location Kit (lite)'s log console (com.huawei.hms:location, not served here): writes to the
// Android log.
package util;

import android.util.Log;

public final class LocationLog {
    private LocationLog() {
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }
}
