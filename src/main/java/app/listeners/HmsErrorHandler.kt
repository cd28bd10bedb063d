/*
 * Function object that forwards any thrown error to AMapHMS.showError for this screen.
 */
package app.listeners

import com.lantefen.mobil.activities.AMapHMS

class HmsErrorHandler(private val hms: AMapHMS) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        AMapHMS.showError(hms, t)
    }
}
