/*
 * Receives Huawei location updates and asks AMapHMS to load cluster data around each reported
 * position, using its current map mode.
 */
package app.listeners

import com.lantefen.mobil.activities.AMapHMS
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationResult

class HmsLocationUpdateCallback(private val amapHms: AMapHMS) : LocationCallback() {
    override fun onLocationResult(locationResult: LocationResult?) {
        // A null result is ignored. A batch with several locations triggers one loadClusterData
        // call per location, in list order.
        if (locationResult == null) return
        for (location in locationResult.locations) {
            val lat = location.latitude
            val lon = location.longitude
            amapHms.loadClusterData(lat, lon, amapHms.mapMode)
        }
    }
}
