package com.lantefen.mobil.transfer

import com.lantefen.mobil.AppRule
import com.lantefen.mobil.R
import com.lantefen.mobil.TestSupport.idleUntil
import com.lantefen.mobil.TestSupport.server
import com.lantefen.mobil.activities.AOTPTransfer
import com.lantefen.mobil.activities.ASendMoney
import app.transfer.TransferAmountFragment
import app.transfer.TransferSummaryFragment
import app.transfer.TransferTypeFragment
import com.lantefen.mobil.transfer.TransferScreens.amountStepDone
import com.lantefen.mobil.transfer.TransferScreens.dialogText
import com.lantefen.mobil.transfer.TransferScreens.next
import com.lantefen.mobil.transfer.TransferScreens.tap
import com.lantefen.mobil.transfer.TransferScreens.transferTab
import com.lantefen.mobil.transfer.TransferScreens.type
import com.lantefen.mobil.transfer.TransferScreens.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The refused paths of sending money: an empty receiver, an amount over the balance, a wrong OTP. */
@RunWith(RobolectricTestRunner::class)
class TransferRefusalsTest {

    @get:Rule
    val app = AppRule()

    /**
     * Opens the send flow at its first step, the receiver's card number.
     */
    private fun receiverStep(): ASendMoney {
        val dashboard = transferTab()
        dashboard.tap(R.id.send_money_continue_button)
        return next(dashboard, ASendMoney::class.java, 10).get()
    }

    /** Receiver, amount and type done; the proceed call goes out. */
    private fun proceed(amount: String): ASendMoney {
        val screen = receiverStep()
        // The number is typed without spaces here; the spaced form is also accepted.
        screen.type(R.id.card_input, "4506341234567777")
        screen.tap(R.id.send_money_continue_btn)
        screen.waitFor(TransferAmountFragment::class.java)
        amountStepDone(screen, amount)
        screen.waitFor(TransferTypeFragment::class.java)
        // No description is typed; continuing from the type step sends the proceed call.
        screen.tap(R.id.transfer_continue_btn)
        return screen
    }

    @Test
    fun emptyReceiverIsRefused() {
        val screen = receiverStep()
        screen.tap(R.id.send_money_continue_btn)
        assertEquals(screen.getString(R.string.transfer_invalid_receiver_card), dialogText())
    }

    @Test
    fun amountOverBalanceIsRefused() {
        proceed("3000.0")
        // 3000.0 is over the 2500.00 balance; the server's refusal text is shown as it comes, and
        // nothing moves.
        assertEquals("Kart bakiyesi yetersiz.", dialogText())
        assertEquals("2500.00", server.balance("ayse", "7890"))
    }

    @Test
    fun wrongOtpIsRefused() {
        val screen = proceed("10.0")
        screen.waitFor(TransferSummaryFragment::class.java)
        screen.tap(R.id.transfer_continue_btn)
        val otp = next(screen, AOTPTransfer::class.java, 10).get()
        otp.type(R.id.otp_input, "000000")
        otp.tap(R.id.otp_confirm_btn)
        // Waiting for the verify call keeps the dialog from being read before the OTP's answer has
        // arrived.
        idleUntil { server.requests().any { it.contains("otp/verify.do") } }
        assertEquals("Doğrulama kodu hatalı.", dialogText())
        assertEquals("2500.00", server.balance("ayse", "7890"))
        // After a wrong code the OTP screen stays open for another try.
        assertEquals(false, otp.isFinishing)
    }
}
