package com.lantefen.mobil.service

import android.nfc.cardemulation.HostApduService
import android.os.Bundle
import android.util.Log
import app.callbacks.WalletHelper
import app.listeners.MultiCallbackHandler
import com.lantefen.troyhce.ProMobileInterface
import com.lantefen.troyhce.WalletParams
import com.google.firebase.iid.FirebaseInstanceId
import h7.c_2
import k8.m_2
import payment.state.PaymentSession

class HCEService : HostApduService() {

    private val walletStore: PaymentSession by lazy {
        ba.a_2.q(this).a(null, PaymentSession::class, null)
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
                val instance = FirebaseInstanceId.getInstance(c_2.c())
                FirebaseInstanceId.c(instance.b)
                val cachedToken = instance.g(m_2.b(instance.b), "*")
                // A stale or missing token starts a refresh, but the current value is still used
                // for this command.
                if (instance.f(cachedToken)) {
                    instance.k()
                }
                // A null cached token leaves walletGCMID null.
                walletGCMID = cachedToken?.a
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
