package com.lantefen.mobil.payment

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.lantefen.mobil.AppRule
import com.lantefen.mobil.R
import com.lantefen.mobil.TestSupport.idleUntil
import com.lantefen.mobil.TestSupport.server
import com.lantefen.mobil.activities.APaymentSuccess
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import se.emilsjolander.stickylistheaders.StickyListHeadersListView

/** Points of the credit card: the loyalty list of proceedLoyalty.do, points chosen, the rest charged. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun pointsLowerTheCharge() {
        val payment = Checkout.open(server.openPayment("M1001", "300.00"))
        payment.binding.cardPager.currentItem = 1 // the credit card, 25.00 points
        payment.binding.loyaltyText.performClick()
        // The loyalty dialog appears only after proceedLoyalty.do answers.
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.loyalty_list) != null }

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val list = dialog.findViewById<StickyListHeadersListView>(R.id.loyalty_list)!!
        // wrappedList is the inner list. Position 0 selects the first points entry.
        list.wrappedList.performItemClick(null, 0, 0)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // usePoints is set only once the positive button has been handled.
        idleUntil { payment.usePoints }
        payment.binding.checkBox.isChecked = true
        payment.binding.payButton.performClick()

        Checkout.next(payment, APaymentSuccess::class.java)
        assertTrue(server.requests().any { it.contains("proceedLoyalty.do") })
        // 25.00 points cover part of the 300.00, so 275.00 is charged: 10000.00 − 275.00 =
        // 9725.00.
        assertEquals("9725.00", server.balance("ayse", "1111"))
        // cards[1] is the card at pager item 1. All of its points were spent.
        assertEquals("0.00", server.userByName("ayse").getAsJsonArray("cards")[1].asJsonObject.get("points").asString)
    }
}
