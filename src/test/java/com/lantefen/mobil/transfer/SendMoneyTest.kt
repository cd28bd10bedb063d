package com.lantefen.mobil.transfer

import android.app.Activity
import com.lantefen.mobil.AppRule
import com.lantefen.mobil.R
import com.lantefen.mobil.TestSupport.idleUntil
import com.lantefen.mobil.TestSupport.server
import com.lantefen.mobil.activities.ADashboard
import com.lantefen.mobil.activities.AOTPTransfer
import com.lantefen.mobil.activities.ASendMoney
import android.widget.TextView
import app.transfer.SendMoneyResultFragment
import app.transfer.TransferAmountFragment
import app.transfer.TransferSummaryFragment
import app.transfer.TransferTypeFragment
import com.lantefen.mobil.transfer.TransferScreens.amountStepDone
import com.lantefen.mobil.transfer.TransferScreens.dialogText
import com.lantefen.mobil.transfer.TransferScreens.next
import com.lantefen.mobil.transfer.TransferScreens.shown
import com.lantefen.mobil.transfer.TransferScreens.tap
import com.lantefen.mobil.transfer.TransferScreens.transferTab
import com.lantefen.mobil.transfer.TransferScreens.type
import com.lantefen.mobil.transfer.TransferScreens.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Send money from the transfer tab through receiver, amount, type, summary and OTP to the result. */
@RunWith(RobolectricTestRunner::class)
class SendMoneyTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun sendMoneyMovesBalanceAndShowsInBothHistories() {
        val dashboard = transferTab()
        dashboard.tap(R.id.send_money_continue_button)

        val send = next(dashboard, ASendMoney::class.java, 10)
        val screen = send.get()
        screen.type(R.id.card_input, "4506 3412 3456 7777")
        screen.tap(R.id.send_money_continue_btn)
        screen.waitFor(TransferAmountFragment::class.java)
        screen.type(R.id.transfer_amount_et, "100")
        screen.tap(R.id.transfer_continue_btn)
        assertEquals(screen.getString(R.string.wrong_amount), dialogText())
        amountStepDone(screen, "100.0")
        screen.waitFor(TransferTypeFragment::class.java)
        screen.type(R.id.transfer_exp_et, "Kira")
        screen.tap(R.id.transfer_continue_btn)
        screen.waitFor(TransferSummaryFragment::class.java)
        assertEquals("ME**** KA**", screen.shown<TextView>(R.id.summary_field1).text.toString())
        screen.tap(R.id.save_checkbox)
        screen.type(R.id.appedt_guide_name, "Kiraci")
        screen.tap(R.id.transfer_continue_btn)

        val otp = next(screen, AOTPTransfer::class.java, 10).get()
        otp.type(R.id.otp_input, "123456")
        otp.tap(R.id.otp_confirm_btn)
        idleUntil { otp.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(otp).resultCode)

        shadowOf(screen).receiveResult(otp.intent, Activity.RESULT_OK, null)
        send.pause().resume()
        screen.waitFor(SendMoneyResultFragment::class.java)
        assertEquals(screen.getString(R.string.transfer_success), screen.shown<TextView>(R.id.result_text1).text.toString())
        screen.tap(R.id.result_continue_btn)
        assertEquals(ADashboard::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)

        assertEquals("2400.00", server.balance("ayse", "7890"))
        assertEquals("400.00", server.balance("mehmet", "7777"))
        assertEquals("TRANSFER", server.userByName("ayse")!!.getAsJsonArray("history").last().asJsonObject.get("type").asString)
        assertEquals("INCOMING_TRANSFER", server.userByName("mehmet")!!.getAsJsonArray("history").last().asJsonObject.get("type").asString)
        assertEquals("Kiraci", server.userByName("ayse")!!.getAsJsonArray("guide").last().asJsonObject.get("name").asString)
    }
}
