package com.lantefen.mobil.payment

import com.lantefen.mobil.AppRule
import com.lantefen.mobil.TestSupport.idleUntil
import com.lantefen.mobil.TestSupport.server
import com.lantefen.mobil.activities.AOTPPayment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** A wrong OTP and a declined card: the user reads why, the card keeps its balance, nothing is recorded. */
@RunWith(RobolectricTestRunner::class)
class PaymentRefusedTest {

    @get:Rule
    val app = AppRule()

    private fun otpScreen(): AOTPPayment {
        val payment = Checkout.open(server.openPayment("M2001", "120.00"))
        payment.binding.checkBox.isChecked = true
        payment.binding.payButton.performClick()
        // Waits for otpInfo, so the code is not typed before the OTP request answers.
        return Checkout.next(payment, AOTPPayment::class.java).also { otp -> idleUntil { otp.otpInfo != null } }
    }

    private fun shownError(otp: AOTPPayment): String? =
        otp.binding.otpInputLayout.error?.toString() ?: ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message?.toString() }

    @Test
    fun wrongOtpIsRefused() {
        val otp = otpScreen()
        otp.binding.otpInput.setText("000000")
        idleUntil { shownError(otp) != null }

        // The wrong-OTP text comes from the server and is not pinned, only required to be
        // non-empty.
        assertTrue(shownError(otp)!!.isNotEmpty())
        assertNull(shadowOf(otp).nextStartedActivity)
        assertEquals("2500.00", server.balance("ayse", "7890"))
        // No history entry may mention the merchant.
        assertEquals(0, server.userByName("ayse").getAsJsonArray("history").count { "M2001" in it.toString() })
    }

    @Test
    fun declinedCardIsRefused() {
        // 50.00 is below the 120.00 charge, so the card is declined.
        server.setBalance("ayse", "7890", "50.00")
        val otp = otpScreen()
        otp.binding.otpInput.setText("123456")
        idleUntil { shownError(otp) != null }

        assertEquals("Kart limiti/bakiyesi yetersiz.", shownError(otp))
        assertNull(shadowOf(otp).nextStartedActivity)
        // A declined card keeps the 50.00 set above.
        assertEquals("50.00", server.balance("ayse", "7890"))
    }
}
