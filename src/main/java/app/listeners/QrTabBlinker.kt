/*
 * Alternates the QR tab's label between the barcode and QR payment titles. Each run flips the
 * shared boolean and reposts itself on qrBlinkView with a two-second delay, so the label changes
 * every two seconds while the posted task keeps running.
 */
package app.listeners

import com.lantefen.mobil.R
import com.lantefen.mobil.activities.ADashboard
import kotlin.jvm.internal.Ref

class QrTabBlinker(
    private val state: Ref.BooleanRef,
    private val dashboard: ADashboard
) : Runnable {
    override fun run() {
        if (state.element)
            dashboard.qrTab.text =
                    dashboard.getString(R.string.payment_with_barcode_toolbar_title)
        else
            dashboard.qrTab.text =
                    dashboard.getString(R.string.payment_with_qr_toolbar_title)
        state.element = !state.element

        dashboard.qrBlinkView.postDelayed(this, 2_000)
    }
}
