// Stand-in for HMS Map Kit's VisibleRegion (com.huawei.hms:maps, not served here).
package com.huawei.hms.maps.model;

public final class VisibleRegion {
    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}
