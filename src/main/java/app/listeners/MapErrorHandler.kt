/*
 * Function object that passes any load error to AMap.showLoadError.
 */
package app.listeners

import com.lantefen.mobil.activities.AMap

class MapErrorHandler(
    private val map: AMap
) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        map.showLoadError(t)
    }
}
