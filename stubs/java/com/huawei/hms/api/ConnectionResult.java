// Stand-in for HMS Core's com.huawei.hms.api.ConnectionResult (com.huawei.hms:base, not served here).
package com.huawei.hms.api;

public final class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;

    private ConnectionResult() {
    }
}
