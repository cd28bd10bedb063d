package app.listeners

import com.lantefen.mobil.activities.AMap

class MapErrorHandler2(@JvmField val map: AMap) : (Throwable) -> Unit {
    /**
     * Forwards every error to AMap.handleError together with this map.
     */
    override fun invoke(error: Throwable) {
        AMap.handleError(map, error)
    }
}
