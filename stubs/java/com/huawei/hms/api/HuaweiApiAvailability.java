// Stand-in for HMS Core's HuaweiApiAvailability (com.huawei.hms:base, not served here). There are no Huawei
// Mobile Services here, so it always reports them missing and the app uses Google services.
package com.huawei.hms.api;

import android.content.Context;

public class HuaweiApiAvailability {
    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isHuaweiMobileServicesAvailable(Context context) {
        return ConnectionResult.SERVICE_MISSING;
    }
}
