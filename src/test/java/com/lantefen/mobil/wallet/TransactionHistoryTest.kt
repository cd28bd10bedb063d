package com.lantefen.mobil.wallet

import androidx.recyclerview.widget.RecyclerView
import com.lantefen.mobil.AppRule
import com.lantefen.mobil.R
import com.lantefen.mobil.TestSupport.idleUntil
import com.lantefen.mobil.TestSupport.server
import com.lantefen.mobil.TestSupport.signIn
import com.lantefen.mobil.activities.ADashboard
import com.lantefen.mobil.activities.ATransactionHistory
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A history row on the wallet tab opens its transaction, which loads the purchase's address. */
@RunWith(RobolectricTestRunner::class)
class TransactionHistoryTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun rowOpensTransactionWithItsAddress() {
        val info = server.userByName("ayse").getAsJsonArray("history")[0].asJsonObject.getAsJsonObject("info")
        info.addProperty("shippingAddressId", 1)
        info.addProperty("billingAddressId", 1)
        signIn("ayse", "Test1234")
        val dashboard = openWalletTab()

        val rows = dashboard.transactionsFragment.requireView().findViewById<RecyclerView>(R.id.operations_recycler_view)!!
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val started = shadowOf(dashboard).nextStartedActivityForResult
        assertEquals(ATransactionHistory::class.java.name, started.intent.component?.className)
        assertEquals(12, started.requestCode)

        val history = Robolectric.buildActivity(ATransactionHistory::class.java, started.intent).setup().get()
        idleUntil { history.binding.operationShipbilladrAlias.text.isNotEmpty() }
        assertEquals("Örnek Market", history.binding.apptxtOperationMerchant.text.toString())
        assertEquals("10.12.2026 14:20", history.binding.apptxtOperationDate.text.toString())
        assertEquals("Ev", history.binding.operationShipbilladrAlias.text.toString())
        assertEquals("Bağdat Cad. No:10 Kadıköy", history.binding.apptxtOperationShipbillText.text.toString())
        assertEquals(1, server.requests().count { it.contains("user/getAddressById.do") })
    }

    @Test
    fun filterSheetReloadsOnlyMatchingRows() {
        signIn("ayse", "Test1234")
        val wallet = openWalletTab().transactionsFragment
        fun pick(row: Int) {
            wallet.binding.appibtnFilter.performClick()
            idleUntil { wallet.filterSheet.isResumed }
            val rows = wallet.filterSheet.requireView().findViewById<RecyclerView>(R.id.rc_filter)!!
            rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
            rows.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
            idleUntil { !wallet.filterSheet.isAdded && server.requests().last().contains("getTransactionsHistory.do") }
        }

        pick(2)
        assertEquals(wallet.getString(R.string.no_donation_operation_found), wallet.binding.emptyHolder.text.toString())
        pick(0)
        assertEquals(wallet.getString(R.string.all_purchase_operations), wallet.binding.islemlerHolderText.text.toString())
        assertEquals(1, wallet.binding.operationsRecyclerView.adapter!!.itemCount)
    }
}
