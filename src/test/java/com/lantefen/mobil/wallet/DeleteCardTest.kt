package com.lantefen.mobil.wallet

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.lantefen.mobil.AppRule
import com.lantefen.mobil.TestSupport.idleUntil
import com.lantefen.mobil.TestSupport.server
import com.lantefen.mobil.TestSupport.signIn
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The card-details screen deletes the card after its confirmation; the server's wallet and the
 * reloaded card list no longer hold it. */
@RunWith(RobolectricTestRunner::class)
class DeleteCardTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun deleteAfterConfirmRemovesCard() {
        signIn("ayse", "Test1234")
        val details = openCardDetails("540061", "1111")

        details.binding!!.deleteCardButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { details.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(details).resultCode)
        val cards = server.userByName("ayse").getAsJsonArray("cards")
        assertEquals(listOf("7890"), cards.map { it.asJsonObject.get("last4Digits").asString })
        assertEquals(listOf("7890"), details.userStorage().userCards.map { it.last4Digits })
    }
}
