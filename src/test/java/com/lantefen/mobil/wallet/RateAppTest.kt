package com.lantefen.mobil.wallet

import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.push.PushHandler
import com.lantefen.mobil.AppRule
import com.lantefen.mobil.R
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

/** A stored rate push is shown on the wallet tab; answering leads to the store page and the server records it. */
@RunWith(RobolectricTestRunner::class)
class RateAppTest {

    @get:Rule
    val app = AppRule()

    private fun rateDialog(): android.app.Dialog = ShadowDialog.getLatestDialog()
    private fun message() = rateDialog().findViewById<TextView>(R.id.dialog_rate_message)!!.text.toString()

    @Test
    fun ratePushAsksThenOpensStore() {
        signIn("ayse", "Test1234")
        PushHandler.handlePushMessage(RuntimeEnvironment.getApplication(), 1,
            mapOf("pushType" to "Rate", "pushId" to "77", "userId" to "100001"))
        val dashboard = openWalletTab()
        idleUntil { server.userByName("ayse").has("ratePushShown") }

        assertEquals("77", server.userByName("ayse").getAsJsonArray("ratePushShown")[0].asString)
        assertEquals("Uygulamamızı beğendiniz mi?", message())
        rateDialog().findViewById<View>(R.id.dialog_no_btn)!!.performClick()
        assertEquals("Uygulamayı değerlendirmek ister misiniz?", message())
        rateDialog().findViewById<View>(R.id.dialog_yes_btn)!!.performClick()
        idleUntil { server.userByName("ayse").has("ratingStatus") }

        assertEquals(2, server.userByName("ayse").get("ratingStatus").asInt)
        val store = shadowOf(dashboard).nextStartedActivity
        assertEquals("market://details?id=${dashboard.packageName}", store.dataString)
    }
}
