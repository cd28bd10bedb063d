// Stand-in for HMS Location Kit's LocationResult (com.huawei.hms:location, not served here).
package com.huawei.hms.location;

import android.location.Location;

import java.util.Collections;
import java.util.List;

public class LocationResult {
    private final List<Location> locations;

    public LocationResult(List<Location> locations) {
        this.locations = locations == null ? Collections.emptyList() : locations;
    }

    public List<Location> getLocations() {
        return locations;
    }
}
