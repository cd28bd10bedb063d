package com.lantefen.mobil.hce

import android.content.ComponentName
import android.nfc.cardemulation.CardEmulation
import com.lantefen.mobil.AppRule
import com.lantefen.mobil.R
import com.lantefen.mobil.TestSupport.idleUntil
import com.lantefen.mobil.service.HCEService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 2's default-payment check: the wallet's "hceCardInitialized" push asks, while the app is not the
 * default payment service, to make it so; Open goes through EnableNFCReceiver to the system chooser.
 */
@RunWith(RobolectricTestRunner::class)
class DefaultPaymentTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun cardInitializedPushOffersDefaultPaymentChooser() {
        val context = RuntimeEnvironment.getApplication()
        val posted = push("pushType" to "hceCardInitialized", "digitizedCardId" to "DC-1")
        assertEquals(1, posted.size)
        val open = posted[0].actions.single { it.title == context.getString(R.string.open_button) }

        open.actionIntent.send()
        idleUntil { shadowOf(context).peekNextStartedActivity() != null }

        val chooser = shadowOf(context).nextStartedActivity
        assertEquals(CardEmulation.ACTION_CHANGE_DEFAULT, chooser.action)
        assertEquals(ComponentName(context, HCEService::class.java), chooser.getParcelableExtra("component"))
        assertEquals(CardEmulation.CATEGORY_PAYMENT, chooser.getStringExtra("category"))
        assertTrue(notifications().isEmpty())
    }
}
