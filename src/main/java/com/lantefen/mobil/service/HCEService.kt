package com.lantefen.mobil.service

import android.nfc.cardemulation.HostApduService
import android.os.Bundle
import android.util.Log
import app.callbacks.WalletHelper
import app.listeners.MultiCallbackHandler
import com.lantefen.troyhce.ProMobileInterface
import com.lantefen.troyhce.WalletParams
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.FirebaseApp
import payment.state.PaymentSession
import org.koin.android.ext.android.getKoin

class HCEService : HostApduService() {

    @JvmField
    val walletStore: Lazy<PaymentSession> = lazy {
        getKoin().get(PaymentSession::class, null, null)
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onDeactivated(reason: Int) {
    }

    override fun processCommandApdu(commandApdu: ByteArray?, extras: Bundle?): ByteArray {
        try {
            // Params are rebuilt for every APDU, so token reads happen per command.
            val params = WalletParams().apply {
                walletURL = WalletHelper.getWalletUrl()
                // Read the cached push token, starting a refresh when it is outdated
                // A stale or missing token starts a refresh, but the current value is still used
                // for this command; a null cached token leaves walletGCMID null.
                walletGCMID = FirebaseInstanceId.getInstance(FirebaseApp.getInstance()).token
                walletPhoneNumber = " "
                walletID = "YOUR_WALLET_ID"
                walletPhoneIP = " "
                walletSecurityCheckValue = " "
                walletContext = applicationContext
            }

            val capduRes: ByteArray = ProMobileInterface.commandApdu(params, commandApdu, MultiCallbackHandler(this))

            // This logs the array reference, not its bytes.
            Log.i("TROYHCE", "CAPDU :: $commandApdu")
            return capduRes
        } catch (e: Exception) {
            e.message
        }
        // Any exception falls through to this fixed two-byte status so the reader always gets a
        // reply.
        return byteArrayOf(0x6A, 0x99.toByte())
    }
    
}
