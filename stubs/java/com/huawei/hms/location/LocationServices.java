// Stand-in for HMS Location Kit's LocationServices (com.huawei.hms:location, not served here).
package com.huawei.hms.location;

import android.app.Activity;

public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }
}
