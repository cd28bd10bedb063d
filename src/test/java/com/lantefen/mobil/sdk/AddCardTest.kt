package com.lantefen.mobil.sdk

import com.google.android.material.textfield.TextInputLayout
import com.lantefen.mobil.AppRule
import com.lantefen.mobil.R
import com.lantefen.mobil.TestSupport.idleUntil
import com.lantefen.mobil.TestSupport.server
import com.lantefen.mobil.bexflowsdk.ui.activity.AddCardActivity
import com.lantefen.mobil.bexflowsdk.ui.activity.OtpActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import session.AppContext

/** On the payment screen the user adds a bank card with its SMS code; the card joins the wallet and the pager. */
@RunWith(RobolectricTestRunner::class)
class AddCardTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun addCardWithOtpReloadsThePaymentScreen() {
        val (login, _) = startFlow(Recorder(), "40.00")
        val (pay, _) = logIn(login)
        pay.click(R.id.toolbar_add_card)

        val (add, addIntent) = opened(pay, AddCardActivity::class.java)
        add.type(R.id.tinpedt_first6, "435508")
        add.type(R.id.tinpedt_last4, "3210")
        add.type(R.id.tinpedt_cvc, "321")
        add.type(R.id.tinpedt_identity_customer_no, "10000000146")
        add.click(R.id.appbtn_continue)

        val (otp, otpIntent) = opened(add, OtpActivity::class.java)
        otp.type(R.id.appedt_otp_input, "123456")
        returnResult(otp, add, otpIntent)
        returnResult(add, pay, addIntent)
        idleUntil { AppContext.getInstance().cards.size == 3 && pay.controller.installments != null }

        assertTrue(AppContext.getInstance().cards.any { it.ccLast4Digits == "3210" })
        assertEquals("7500.00", server.balance("ayse", "3210"))
        assertTrue(server.requests().any { it.contains("/bxflow/U100001/cards/") && it.contains("/verify") })
    }

    @Test
    fun badFormAndForeignCardAreRefused() {
        val (login, _) = startFlow(Recorder(), "40.00")
        val (pay, _) = logIn(login)
        pay.click(R.id.toolbar_add_card)
        val (add, _) = opened(pay, AddCardActivity::class.java)

        add.type(R.id.tinpedt_first6, "4355")
        add.type(R.id.tinpedt_identity_customer_no, "123")
        add.click(R.id.appbtn_continue)
        assertEquals(add.getString(R.string.bxflow_validator_message_card_number_first6_empty), add.findViewById<TextInputLayout>(R.id.tinplay_first6)!!.error)
        assertEquals(add.getString(R.string.bxflow_validator_message_cvv_non_valid), add.findViewById<TextInputLayout>(R.id.tinplay_cvc)!!.error)
        assertEquals(add.getString(R.string.bxflow_validator_message_turkish_identity_no_non_valid), add.findViewById<TextInputLayout>(R.id.tinplay_identity_customer_no)!!.error)

        add.type(R.id.tinpedt_first6, "540061")
        add.type(R.id.tinpedt_last4, "2222")
        add.type(R.id.tinpedt_cvc, "654")
        add.type(R.id.tinpedt_identity_customer_no, "10000000146")
        add.click(R.id.appbtn_continue)
        idleUntil { org.robolectric.shadows.ShadowDialog.getLatestDialog() != null }
        assertEquals("Kart size ait değil.", org.robolectric.shadows.ShadowDialog.getLatestDialog()!!
            .findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        assertNull(shadowOf(add).nextStartedActivity)
    }
}
