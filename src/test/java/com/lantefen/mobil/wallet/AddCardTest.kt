package com.lantefen.mobil.wallet

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.lantefen.mobil.AppRule
import com.lantefen.mobil.R
import com.lantefen.mobil.TestSupport.idleUntil
import com.lantefen.mobil.TestSupport.server
import com.lantefen.mobil.TestSupport.signIn
import com.lantefen.mobil.activities.AAddCard
import com.lantefen.mobil.activities.AOTPCardAdd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The three add-card pages, the OTP, then the wallet's refreshed card list; and a refused card. */
@RunWith(RobolectricTestRunner::class)
class AddCardTest {

    @get:Rule
    val app = AppRule()

    /** Types the card's first six and last four digits, then the CVC and the identity number, each on its page. */
    private fun fillPages(activity: AAddCard, number: String, cvc: String, identity: String) {
        activity.findViewById<EditText>(R.id.appedt_card_number)!!.setText(number)
        idleUntil { activity.binding.viewPager.currentItem == 1 }
        assertEquals("4355 08** **** 3210", activity.findViewById<EditText>(R.id.appedt_card_number)!!.text.toString())
        activity.findViewById<EditText>(R.id.appedt_cvc)!!.setText(cvc)
        idleUntil { activity.binding.viewPager.currentItem == 2 }
        activity.findViewById<EditText>(R.id.appedt_identity_customer_number)!!.setText(identity)
        activity.binding.continueButton.performClick()
    }

    @Test
    fun addsCardAfterOtp() {
        signIn("ayse", "Test1234")
        val addCard = Robolectric.buildActivity(AAddCard::class.java).setup().get()
        fillPages(addCard, "4355083210", "321", "10000000146")
        idleUntil { shadowOf(addCard).peekNextStartedActivityForResult() != null }

        val otpStart = shadowOf(addCard).nextStartedActivityForResult
        assertEquals(AOTPCardAdd::class.java.name, otpStart.intent.component?.className)
        val otp = Robolectric.buildActivity(AOTPCardAdd::class.java, otpStart.intent).setup().get()
        otp.otpInput().setText("123456")
        otp.binding.confirmButton.performClick()
        idleUntil { otp.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(otp).resultCode)
        assertEquals(3, otp.getUserStorage().userCards.size)
        assertTrue(otp.getUserStorage().userCards.any { it.last4Digits == "3210" })
        assertEquals(3, server.userByName("ayse").getAsJsonArray("cards").size())
    }

    /** Turned while on the last page, the screen sends the identity typed on the page it shows. */
    @Test
    fun recreatedScreenSendsTypedIdentity() {
        signIn("ayse", "Test1234")
        val controller = Robolectric.buildActivity(AAddCard::class.java).setup()
        val before = controller.get()
        before.findViewById<EditText>(R.id.appedt_card_number)!!.setText("4355083210")
        idleUntil { before.binding.viewPager.currentItem == 1 }
        before.findViewById<EditText>(R.id.appedt_cvc)!!.setText("321")
        idleUntil { before.binding.viewPager.currentItem == 2 }
        val addCard = controller.recreate().get()
        addCard.findViewById<EditText>(R.id.appedt_identity_customer_number)!!.setText("10000000146")
        addCard.binding.continueButton.performClick()
        idleUntil { server.requests().any { it.contains("user/cards/add.do") } }
        assertTrue(server.requests().single { it.contains("user/cards/add.do") }.contains("10000000146"))
    }

    @Test
    fun refusedCardShowsServerMessage() {
        signIn("ayse", "Test1234")
        val addCard = Robolectric.buildActivity(AAddCard::class.java).setup().get()
        fillPages(addCard, "4355083210", "999", "10000000146")
        idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }

        val message = ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(android.R.id.message)!!
        assertEquals("Kart bilgileri hatalı.", message.text.toString())
        assertEquals(2, server.userByName("ayse").getAsJsonArray("cards").size())
    }
}
