package com.lantefen.mobil.hce

import android.widget.TextView
import com.lantefen.mobil.AppRule
import com.lantefen.mobil.R
import com.lantefen.mobil.activities.AHceSuccess
import com.lantefen.mobil.service.HCEService
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 1, pay contactless: what runs of it. The APDU path stops at WalletParams.getHostProd (a hidden
 * host), so every command, known or not, gets the service's fixed 6A99; the server's
 * "HCEPaymentSuccess" push opens the success screen.
 */
@RunWith(RobolectricTestRunner::class)
class HcePaymentTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun unknownCommandGets6A99() {
        val service = Robolectric.buildService(HCEService::class.java).create().get()
        val answer = service.processCommandApdu(byteArrayOf(0x00, 0x10, 0x00, 0x00), null)
        assertArrayEquals(byteArrayOf(0x6A, 0x99.toByte()), answer)
    }

    @Test
    fun paymentSuccessPushOpensSuccessScreen() {
        val posted = push("pushType" to "HCEPaymentSuccess", "amount" to "42,50", "merchantName" to "Kafe Lale",
            "ccInfo" to "4355 **** 7890")
        assertEquals(1, posted.size)
        posted[0].contentIntent.send()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(AHceSuccess::class.java.name, started.component!!.className)

        val screen = Robolectric.buildActivity(AHceSuccess::class.java, started).setup().get()
        assertEquals("42,50", screen.findViewById<TextView>(R.id.hce_success_amount)!!.text.toString())
        assertEquals("Kafe Lale", screen.findViewById<TextView>(R.id.hce_success_merchant)!!.text.toString())
        assertEquals("4355 **** 7890", screen.findViewById<TextView>(R.id.hce_success_card)!!.text.toString())
    }
}
