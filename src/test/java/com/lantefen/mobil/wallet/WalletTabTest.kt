package com.lantefen.mobil.wallet

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lantefen.mobil.AppRule
import com.lantefen.mobil.R
import com.lantefen.mobil.TestSupport.idleUntil
import com.lantefen.mobil.TestSupport.server
import com.lantefen.mobil.TestSupport.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The dashboard opens on the wallet tab, which shows the user's cards and the history the server keeps; the filter button opens its sheet. */
@RunWith(RobolectricTestRunner::class)
class WalletTabTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun walletTabShowsHistoryAndOpensFilterSheet() {
        signIn("ayse", "Test1234")
        val wallet = openWalletTab().transactionsFragment
        val cards = wallet.requireView().findViewById<RecyclerView>(R.id.cardList)!!
        assertEquals(2, cards.adapter!!.itemCount)
        val rows = wallet.requireView().findViewById<RecyclerView>(R.id.operations_recycler_view)!!
        assertEquals(1, rows.adapter!!.itemCount)
        assertEquals(1, server.requests().count { it.contains("user/getTransactionsHistory.do") })
        // a recycled row keeps no earlier row's date when this row's date can't be read
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        val row = rows.findViewHolderForAdapterPosition(0)!!
        row.itemView.findViewById<TextView>(R.id.transaction_date)!!.text = "01 Ara 26"
        rows.adapter!!.onBindViewHolder(row, 0)
        assertEquals("", row.itemView.findViewById<TextView>(R.id.transaction_date)!!.text.toString())

        wallet.requireView().findViewById<View>(R.id.appibtn_filter)!!.performClick()
        idleUntil { wallet.filterSheet.isAdded }
        assertTrue(wallet.filterSheet.isAdded)
    }

    /** With two cards the sheet covers the carousel: the first tap hides it, the next asks the card's details (the screen then stops at ProMobileResult's hidden text). */
    @Test
    fun cardTapHidesSheetThenAsksCardDetails() {
        signIn("ayse", "Test1234")
        val wallet = openWalletTab().transactionsFragment
        val cards = wallet.requireView().findViewById<RecyclerView>(R.id.cardList)!!
        cards.measure(0, 0); cards.layout(0, 0, 1080, 1920)
        val card = cards.findViewHolderForAdapterPosition(0)!!.itemView

        card.performClick() // the sheet hides, then comes back as its title alone
        idleUntil { wallet.sheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED }
        assertFalse(wallet.scrollLocked)
        card.performClick()
        idleUntil { server.requests().any { it.contains("user/cards/detail.do") } }
        assertTrue(server.requests().single { it.contains("user/cards/detail.do") }.contains("\"last4\":\"7890\""))
    }
}
