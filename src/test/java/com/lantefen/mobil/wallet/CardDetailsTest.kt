package com.lantefen.mobil.wallet

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.lantefen.mobil.AppRule
import com.lantefen.mobil.TestSupport.idleUntil
import com.lantefen.mobil.TestSupport.server
import com.lantefen.mobil.TestSupport.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The card-details screen's balance-display switch goes through its terms dialog to the server. */
@RunWith(RobolectricTestRunner::class)
class CardDetailsTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun balanceSwitchAsksTermsThenSetsDisplay() {
        val card = server.userByName("ayse").getAsJsonArray("cards")[0].asJsonObject
        card.addProperty("balanceDisplayStatus", false)
        card.addProperty("balanceQueryTerms", "Bakiye gösterim koşulları")
        signIn("ayse", "Test1234")
        val details = openCardDetails("435508", "7890")

        details.binding!!.balanceSwitch.performClick()
        val terms = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Bakiye gösterim koşulları", terms.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        terms.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { card.get("balanceDisplayStatus").asBoolean }

        assertTrue(card.get("balanceDisplayStatus").asBoolean)
        assertTrue(details.termsAccepted)
    }

    @Test
    fun detailsShowBalanceSwitchAsServerSays() {
        server.userByName("ayse").getAsJsonArray("cards")[0].asJsonObject.addProperty("balanceDisplayStatus", true)
        signIn("ayse", "Test1234")

        assertTrue(openCardDetails("435508", "7890").binding!!.balanceSwitch.isChecked)
    }
}
