package com.lantefen.mobil.payment

import com.lantefen.mobil.AppRule
import com.lantefen.mobil.TestSupport.idleUntil
import com.lantefen.mobil.TestSupport.server
import com.lantefen.mobil.activities.ADashboard
import com.lantefen.mobil.activities.AOTPPayment
import com.lantefen.mobil.activities.APaymentSuccess
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Merchant checkout: verify, card pager with its add-card page, proceed, OTP or fast payment, success; cancel. */
@RunWith(RobolectricTestRunner::class)
class CheckoutTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun otpPaymentChargesCardAndShowsSuccess() {
        val token = server.openPayment("M2001", "120.00")
        val payment = Checkout.open(token)

        assertEquals(3, payment.binding.cardPager.adapter!!.count) // two cards and the add-card page
        // The box is ticked before pay is clicked, as in every payment here.
        payment.binding.checkBox.isChecked = true
        payment.binding.payButton.performClick()

        val otp = Checkout.next(payment, AOTPPayment::class.java)
        // Waits for the OTP request to answer before the code is typed.
        idleUntil { otp.otpInfo != null }
        otp.binding.otpInput.setText("123456")
        // Typing the six digits is enough to submit; no button is clicked before waiting for the
        // success screen.
        val success = Checkout.next(otp, APaymentSuccess::class.java)

        // Card 7890 starts at 2500.00, as the cancel test shows, so the 120.00 charge leaves
        // 2500.00 − 120.00 = 2380.00.
        assertEquals("2380.00", server.balance("ayse", "7890"))
        assertTrue(server.requests().any { it.contains("otp/verify.do") })
        assertTrue(success.window.decorView.isShown)
    }

    @Test
    fun fastPaymentWithInstallmentsOpensSuccess() {
        val payment = Checkout.open(server.openPayment("M1001", "300.00")) // ayse has fast pay at M1001

        payment.binding.cardPager.currentItem = 1 // the credit card
        payment.binding.installmentText.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val list = findRecycler(dialog.window!!.decorView)!!
        // The dialog's list has no layout under Robolectric, and findViewHolderForAdapterPosition
        // returns null until it is measured and laid out.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // 3 taksit
        payment.binding.checkBox.isChecked = true
        payment.binding.payButton.performClick()

        Checkout.next(payment, APaymentSuccess::class.java)
        // Card 1111 starts at 10000.00 (see the loyalty test); the whole 300.00 is taken at once
        // even in 3 installments, so 10000.00 − 300.00 = 9700.00.
        assertEquals("9700.00", server.balance("ayse", "1111"))
        // The installment count travels as the string "3", not the number.
        assertTrue(server.requests().any { it.contains("doFastPayment.do") && it.contains("\"installmentCount\":\"3\"") })
    }

    /** Back asks to cancel; yes closes the payment on the server and leaves for the dashboard. */
    @Test
    fun cancelClosesPaymentAndLeaves() {
        val payment = Checkout.open(server.openPayment("M2001", "120.00"))

        payment.binding.cancelButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The cancel call answers asynchronously; the screen finishes only after it does.
        idleUntil { payment.isFinishing }

        // The cancel request names the payment by its wallet session title.
        assertTrue(server.requests().any { it.contains("payment/cancel.do") && it.contains(payment.walletSession().title) })
        assertEquals(ADashboard::class.java.name, shadowOf(payment).nextStartedActivity.component?.className)
        assertEquals("2500.00", server.balance("ayse", "7890"))
    }

    /**
     * Depth-first search that returns the first RecyclerView under v, or null if there is none.
     */
    private fun findRecycler(v: View): RecyclerView? = v as? RecyclerView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findRecycler(g.getChildAt(it)) } }
}
