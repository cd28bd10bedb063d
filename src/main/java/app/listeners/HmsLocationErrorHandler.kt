/*
 * A function object that forwards any location error Throwable, together with the map activity, to
 * the static AMapHMS.showError.
 */
package app.listeners

import com.lantefen.mobil.activities.AMapHMS

class HmsLocationErrorHandler(private val amapHms: AMapHMS) : kotlin.jvm.functions.Function1<Throwable, kotlin.Unit> {
    override fun invoke(error: Throwable) {
        AMapHMS.showError(amapHms, error)
    }
}
