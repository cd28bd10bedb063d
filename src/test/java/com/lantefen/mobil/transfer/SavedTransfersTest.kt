package com.lantefen.mobil.transfer

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.transfer.TransferAmountFragment
import com.lantefen.mobil.AppRule
import com.lantefen.mobil.R
import com.lantefen.mobil.TestSupport.idleUntil
import com.lantefen.mobil.TestSupport.server
import com.lantefen.mobil.activities.ASendMoney
import com.lantefen.mobil.views.SwipeLayout
import com.lantefen.mobil.transfer.TransferScreens.next
import com.lantefen.mobil.transfer.TransferScreens.tap
import com.lantefen.mobil.transfer.TransferScreens.transferTab
import com.lantefen.mobil.transfer.TransferScreens.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import payment.state.HomeState

/** The saved recipients on the receiver step: choosing one fills the send flow; a swipe deletes one. */
@RunWith(RobolectricTestRunner::class)
class SavedTransfersTest {

    @get:Rule
    val app = AppRule()

    private fun savedRow(): Pair<ASendMoney, View> {
        val dashboard = transferTab()
        dashboard.tap(R.id.send_money_continue_button)
        val screen = next(dashboard, ASendMoney::class.java, 10).get()
        val list = screen.findViewById<RecyclerView>(R.id.saved_transfer_list)!!
        idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        return screen to list.findViewHolderForAdapterPosition(0)!!.itemView
    }

    @Test
    fun choosingSavedRecipientFillsSendFlow() {
        val (screen, row) = savedRow()
        row.findViewById<View>(R.id.saved_transfer_layout)!!.performClick()
        screen.waitFor(TransferAmountFragment::class.java)

        val proceed = get<HomeState>(HomeState::class.java).userStorage.transferProceedRequest!!
        assertEquals("4506341234567777", proceed.receiverCardNumber)
        assertEquals("G1", proceed.guideId)
    }

    @Test
    fun swipeDeletesSavedRecipient() {
        val (_, row) = savedRow()
        val listRoot = row.parent.parent as View
        (row as SwipeLayout).open(false)
        row.findViewById<View>(R.id.transfer_delete_btn)!!.performClick()
        idleUntil { server.userByName("ayse")!!.getAsJsonArray("guide").size() == 0 }

        assertEquals(0, server.userByName("ayse")!!.getAsJsonArray("guide").size())
        assertEquals(View.VISIBLE, listRoot.findViewById<View>(R.id.empty_state_rl)!!.visibility)
    }
}
