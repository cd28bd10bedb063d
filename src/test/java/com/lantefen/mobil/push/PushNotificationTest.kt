package com.lantefen.mobil.push

import android.widget.TextView
import com.lantefen.mobil.AppRule
import com.lantefen.mobil.R
import com.lantefen.mobil.TestSupport.idleUntil
import com.lantefen.mobil.TestSupport.server
import com.lantefen.mobil.TestSupport.signIn
import com.lantefen.mobil.activities.ACampaignDetails
import com.lantefen.mobil.activities.ADashboard
import com.lantefen.mobil.activities.ADialog
import com.lantefen.mobil.activities.ATutorial
import com.lantefen.mobil.push.Push.fcmPush
import com.lantefen.mobil.service.FCMService
import com.lantefen.mobil.push.Push.foreground
import com.lantefen.mobil.push.Push.posted
import com.lantefen.mobil.push.Push.splash
import com.lantefen.mobil.push.Push.tap
import com.lantefen.mobil.push.Push.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The push types PushHandler knows, as Firebase hands them to FCMService; a tap, or the live dialog in the foreground. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {

    @get:Rule
    val app = AppRule()

    @Before
    fun wallet() {
        ADashboard.setStartTab(2)
    }

    private fun dialog(): Pair<String, String> {
        val shown = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<TextView>(android.R.id.message) != null } }
        idleUntil { shown() != null }
        val d = shown()!!
        val title = d.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text?.toString() ?: ""
        return title to d.findViewById<TextView>(android.R.id.message)!!.text.toString()
    }

    @Test
    fun requestMoneyNotifiesOnTransferChannelAndTapShowsRequestOnWallet() {
        foreground(false)
        fcmPush("pushType" to "RequestMoney", "pushId" to "7", "userId" to "100001",
            "title" to "Para isteği", "message" to "Mehmet 25 TL istiyor", "extra" to "31.12.2026")

        val n = posted()!!
        assertEquals("bex_transfer", n.channelId)
        assertEquals("Mehmet 25 TL istiyor", text(n))
        assertEquals(ATutorial::class.java.name, splash(tap(n)).component?.className)

        signIn("ayse", "Test1234")
        Robolectric.buildActivity(ADashboard::class.java).setup()
        assertEquals("Para isteği" to "Mehmet 25 TL istiyor\nSon geçerlilik: 31.12.2026", dialog())
    }

    @Test
    fun manualPushNotifiesAndTapOpensCampaign() {
        foreground(false)
        fcmPush("pushType" to "Manuel", "pushId" to "8", "message" to "Yeni kampanya", "campaignId" to "1")

        val n = posted()!!
        assertEquals("bex_channel", n.channelId)
        val next = splash(tap(n))
        assertEquals(ACampaignDetails::class.java.name, next.component?.className)
        val details = Robolectric.buildActivity(ACampaignDetails::class.java, next).setup().get()
        idleUntil { details.findViewById<TextView>(R.id.apptv_campaign_details_title)!!.text.isNotEmpty() }
        assertEquals("Markette %10 indirim", details.findViewById<TextView>(R.id.apptv_campaign_details_title)!!.text.toString())
    }

    /** Two notifications showing: each tap opens its own push. */
    @Test
    fun secondNotificationTapOpensSecondPush() {
        foreground(false)
        val service = Robolectric.buildService(FCMService::class.java).create().get()
        fcmPush("pushType" to "RequestMoney", "pushId" to "7", "message" to "Mehmet 25 TL istiyor", service = service)
        fcmPush("pushType" to "Manuel", "pushId" to "8", "message" to "Yeni kampanya", "campaignId" to "1", service = service)

        assertEquals(ACampaignDetails::class.java.name, splash(tap(posted(2)!!)).component?.className)
    }

    @Test
    fun messagePushNotifiesInBackgroundAndShowsDialogInForeground() {
        foreground(false)
        fcmPush("pushType" to "Message", "title" to "Bilgi", "message" to "Bakım 02:00'de")
        assertEquals("bex_channel", posted()!!.channelId)
        assertEquals("Bakım 02:00'de", text(posted()!!))

        foreground(true)
        fcmPush("pushType" to "Message", "title" to "Bilgi", "message" to "Bakım bitti")
        assertEquals("Bakım 02:00'de", text(posted()!!))
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ADialog::class.java.name, opened.component?.className)
        Robolectric.buildActivity(ADialog::class.java, opened).setup()
        assertEquals("Bilgi" to "Bakım bitti", dialog())
    }

    @Test
    fun ratePushInForegroundShowsRateDialogOnWallet() {
        signIn("ayse", "Test1234")
        val dashboard = Robolectric.buildActivity(ADashboard::class.java).setup().get()
        idleUntil { dashboard.transactionsFragment.isResumed }
        foreground(true)
        fcmPush("pushType" to "Rate", "pushId" to "9", "userId" to "100001")

        assertNull(posted())
        idleUntil { server.requests().any { it.contains("user/setRatePushNotificationIsShown.do") } }
        assertEquals(1, server.requests().count { it.contains("user/setRatePushNotificationIsShown.do") && it.contains("\"9\"") })
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.dialog_rate_message) != null }
        assertEquals("Uygulamamızı beğendiniz mi?",
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.dialog_rate_message)!!.text.toString())
    }

    @Test
    fun unknownPushTypeNotifiesAndTapStartsAppAsUsual() {
        foreground(false)
        fcmPush("pushType" to "Bilinmeyen", "message" to "Merhaba")

        val n = posted()!!
        assertEquals("bex_channel", n.channelId)
        assertEquals("Merhaba", text(n))
        assertEquals(ATutorial::class.java.name, splash(tap(n)).component?.className)
    }
}
