package com.lantefen.mobil.express

import android.app.Activity
import android.widget.TextView
import com.lantefen.mobil.AppRule
import com.lantefen.mobil.R
import com.lantefen.mobil.TestSupport.idleUntil
import com.lantefen.mobil.TestSupport.server
import com.lantefen.mobil.activities.ACodePayment
import com.lantefen.mobil.activities.APayment
import com.lantefen.mobil.activities.APaymentSuccessQR
import com.lantefen.mobil.payment.Checkout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Payment code of the Kasa menu: shown, asked every wait seconds, renewed when it runs out; once the cashier used it, the user pays that payment. */
@RunWith(RobolectricTestRunner::class)
class CodePaymentTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun codeIsRenewedThenUsed() {
        // Menu 0 of the express tab is the payment code.
        val screen = ExpressScreens.openMenu(0, ACodePayment::class.java)
        val codeText = screen.findViewById<TextView>(R.id.code_text)!!
        val first = codeText.text.toString()

        idleUntil { codeText.text.toString() != first } // three queries (5 s apart) went by unused
        val renewed = codeText.text.toString()
        assertNotEquals(first, renewed)
        // Only queries naming the first code count: three of them before it was renewed.
        assertEquals(3, server.requests().count { it.contains("queryPaymentCode.do") && it.contains(first) })

        // The renewed code is used, since the first one has been replaced.
        server.usePaymentCode(renewed, "M2001", "300.00") // the cashier reads it
        idleUntil { screen.isFinishing }
        // A used code finishes the screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("USED", screen.findViewById<TextView>(R.id.status_text)!!.text.toString())

        // the cashier's payment opens for the user to confirm
        val payment = Checkout.next(screen, APayment::class.java)
        // The payment's verify call answers asynchronously.
        idleUntil { payment.verifyResponse != null }
        assertEquals("Yayınevi", payment.verifyResponse!!.merchantName)
        Checkout.payWithOtp(payment, APaymentSuccessQR::class.java)
        // The 300.00 payment comes out of ayse's account 7890: 2500.00 − 300.00 = 2200.00.
        assertEquals("2200.00", server.balance("ayse", "7890"))
    }
}
