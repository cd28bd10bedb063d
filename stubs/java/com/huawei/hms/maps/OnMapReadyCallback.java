// Stand-in for HMS Map Kit's OnMapReadyCallback (com.huawei.hms:maps, not served here).
package com.huawei.hms.maps;

public interface OnMapReadyCallback {
    void onMapReady(HuaweiMap map);
}
