/*
 * Defines only onSuccess, which asks the activity to populate its views.
 */
package app.listeners

import callbacks.SimpleCallback
import com.lantefen.mobil.activities.ACodePayment

class PaymentCallback(@JvmField val activity: ACodePayment) : SimpleCallback() {
    override fun onSuccess() {
        activity.populateViews()
    }
}
