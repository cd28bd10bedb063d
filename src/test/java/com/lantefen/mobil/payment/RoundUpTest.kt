package com.lantefen.mobil.payment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lantefen.mobil.AppRule
import com.lantefen.mobil.R
import com.lantefen.mobil.TestSupport.idleUntil
import com.lantefen.mobil.TestSupport.server
import app.transfer.RoundUpStkSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Round-up donation: the sheet of donation merchants, one chosen; the payment is rounded up and the difference goes to it. */
@RunWith(RobolectricTestRunner::class)
class RoundUpTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun roundUpGoesToChosenOrganisation() {
        val payment = Checkout.open(server.openPayment("M2001", "120.00"))
        payment.binding.roundUpText.performClick()
        // The sheet's view exists only after the fragment is shown, so its presence is what the
        // wait checks.
        idleUntil { payment.supportFragmentManager.fragments.any { it is RoundUpStkSheet && it.view != null } }

        val sheet = payment.supportFragmentManager.fragments.first { it is RoundUpStkSheet }
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.stk_list)!!
        // The list has no layout under Robolectric until it is measured and laid out; without this
        // there is no view holder.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // The click goes to the card view inside the item, not to the item root.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.merchant_cardview)!!.performClick()
        assertEquals("Eğitim Vakfı", payment.binding.roundUpText.text.toString())

        Checkout.payWithOtp(payment)

        assertTrue(server.requests().any { it.contains("proceedPayment.do") && it.contains("\"roundupMerchantIndicator\":\"STK01\"") })
        // 120.00 is rounded up to 121.00 and the extra 1.00 goes to STK01: 2500.00 − 121.00 =
        // 2379.00.
        assertEquals("2379.00", server.balance("ayse", "7890"))
    }
}
