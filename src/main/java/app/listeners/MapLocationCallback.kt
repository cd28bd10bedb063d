/*
 * Turns location updates into cluster loads on AMap, using each reported position and the map's
 * current mode.
 */
package app.listeners

import com.lantefen.mobil.activities.AMap
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

class MapLocationCallback(private val map: AMap) : LocationCallback() {

    override fun onLocationResult(locationResult: LocationResult?) {
        if (locationResult == null)
            return

        // A batch with several locations triggers one load per location, in order.
        for (location in locationResult.locations) {
            this.map.loadClusters(location.latitude, location.longitude, map.mapMode)
        }
    }
}
