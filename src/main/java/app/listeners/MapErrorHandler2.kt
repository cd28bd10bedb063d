package app.listeners

import com.lantefen.mobil.activities.AMap

class MapErrorHandler2(@JvmField val map: AMap) : (Throwable) -> Unit {
    /**
     * Forwards every error to this map's showLoadError.
     */
    override fun invoke(error: Throwable) {
        map.showLoadError(error)
    }
}
