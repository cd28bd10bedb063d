package payment.state

import com.lantefen.mobil.core.network.bexresponses.PaymentVerifyResponse
import com.lantefen.mobil.core.network.models.enums.EMVQrType
import com.lantefen.troyhce.WalletParams
import transfer.ParcelableStub

class WalletSession {

    var title = ""
    var subtitle = ""
    var reference = ""
    var isVerified = false
    var isCompleted = false

    var retryCount = 3
    var walletConfig: ParcelableStub? = null
    var walletParams: WalletParams? = null
    var timeoutMillis = 25000
    var extras = HashMap<String, Any>()
    var errorMessage: String = ""
    // Kind of the last scanned payment QR; the QR page starts the payment in its mode.
    var nextBehavior: EMVQrType? = null

    init {
        reset()
    }

    /**
     * Restores the same defaults the fields start with: three retries and a 25000 ms timeout.
     * walletParams is not cleared here.
     */
    fun reset() {
        title = ""
        subtitle = ""
        reference = ""
        // the response instance is created but not stored
        PaymentVerifyResponse()
        isVerified = false
        isCompleted = false
        retryCount = 3
        walletConfig = null
        timeoutMillis = 25000
        extras = HashMap()
        errorMessage = ""
        nextBehavior = null
    }
}
