package com.lantefen.mobil.transfer

import android.content.Intent
import android.widget.ImageView
import app.transfer.ReceiveMoneyQrFragment
import app.transfer.TransferAmountFragment
import com.google.android.material.tabs.TabLayout
import com.lantefen.mobil.AppRule
import com.lantefen.mobil.R
import com.lantefen.mobil.TestSupport.server
import com.lantefen.mobil.activities.AReceiveMoney
import com.lantefen.mobil.transfer.TransferScreens.next
import com.lantefen.mobil.transfer.TransferScreens.shown
import com.lantefen.mobil.transfer.TransferScreens.tap
import com.lantefen.mobil.transfer.TransferScreens.transferTab
import com.lantefen.mobil.transfer.TransferScreens.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 4: receive money: choose the card, ask for an amount the sender decides, see the QR and share the link by SMS. */
@RunWith(RobolectricTestRunner::class)
class ReceiveMoneyTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun receiveMoneyShowsQrAndSharesLink() {
        val dashboard = transferTab(walletCards = true)
        (dashboard.cardsFragment.binding.tabs as TabLayout).getTabAt(1)!!.select()
        dashboard.cardsFragment.receiveFragment.view!!.findViewById<android.view.View>(R.id.receive_money_continue_button)!!.performClick()

        val screen = next(dashboard, AReceiveMoney::class.java, 10).get()
        screen.waitFor(TransferAmountFragment::class.java)
        screen.tap(R.id.amount_decider_checkbox)
        screen.tap(R.id.transfer_continue_btn)
        screen.waitFor(ReceiveMoneyQrFragment::class.java)
        assertNotNull(screen.shown<ImageView>(R.id.qr_img).drawable)
        val create = server.requests().single { it.contains("transfer/createTransferRequest.do") }
        assertTrue(create, create.contains("\"receiverCCLast4\":\"7890\""))

        screen.tap(R.id.sms_rl)
        val sms = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        assertTrue(sms.getStringExtra("sms_body")!!.contains("transferRequest/"))
    }
}
