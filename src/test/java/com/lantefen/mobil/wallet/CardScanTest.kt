package com.lantefen.mobil.wallet

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.widget.EditText
import com.lantefen.mobil.AppRule
import com.lantefen.mobil.R
import com.lantefen.mobil.TestSupport.idleUntil
import com.lantefen.mobil.TestSupport.signIn
import com.lantefen.mobil.activities.AAddCard
import io.card.payment.CardIOActivity
import io.card.payment.CreditCard
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The camera button opens the card.io scanner; its scanned number fills the masked field and moves on to the CVC. */
@RunWith(RobolectricTestRunner::class)
class CardScanTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun scannedCardFillsNumber() {
        signIn("ayse", "Test1234")
        val addCard = Robolectric.buildActivity(AAddCard::class.java).setup().get()
        shadowOf(addCard.application).grantPermissions(Manifest.permission.CAMERA)

        addCard.findViewById<android.view.View>(R.id.appbtn_add_card_with_camera)!!.performClick()
        val scan = shadowOf(addCard).nextStartedActivityForResult
        assertEquals(CardIOActivity::class.java.name, scan.intent.component?.className)

        // The scanner (a camera screen) answers as card.io does: the card under EXTRA_SCAN_RESULT.
        val result = Intent().putExtra(CardIOActivity.EXTRA_SCAN_RESULT, CreditCard("4355089876543210", 0, 0, null, null, null))
        shadowOf(addCard).receiveResult(scan.intent, Activity.RESULT_OK, result)
        idleUntil { addCard.binding.viewPager.currentItem == 1 }

        assertEquals("4355 08** **** 3210", addCard.findViewById<EditText>(R.id.appedt_card_number)!!.text.toString())
        assertEquals(1, addCard.binding.viewPager.currentItem)
    }
}
