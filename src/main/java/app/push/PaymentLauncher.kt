/*
 * Prepares the Koin-provided WalletSession for a new payment flow: the amount becomes both title
 * and subtitle of a new config, verification is cleared and the retry count set to 2. It then sets
 * APayment's launch flag and starts it.
 */
package app.push

import android.app.Activity
import com.lantefen.mobil.activities.APayment
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import payment.state.WalletSession
import transfer.ParcelableStub

/** Opens APayment activity to start a new payment flow. */
object PaymentLauncher : KoinComponent {

    /**
     * Resolved on first use, not when the object is initialised.
     */
    private val paymentStateLazy by lazy { get<WalletSession>() }

    fun startPayment(activity: Activity, amount: String?) {
        paymentStateLazy.walletConfig = ParcelableStub().apply {
            title = amount
            subtitle = amount
        }
        paymentStateLazy.isVerified = false
        paymentStateLazy.retryCount = 2
        APayment.setLaunchFlag(true)
        APayment.start(activity, 7)
    }
}
