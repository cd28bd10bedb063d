package com.lantefen.mobil.push

import android.app.job.JobScheduler
import android.content.Context
import android.nfc.cardemulation.CardEmulation
import android.widget.TextView
import app.support.SecurePrefs
import com.lantefen.mobil.AppRule
import com.lantefen.mobil.R
import com.lantefen.mobil.activities.AHceSuccess
import com.lantefen.mobil.push.Push.context
import com.lantefen.mobil.push.Push.fcmPush
import com.lantefen.mobil.push.Push.foreground
import com.lantefen.mobil.push.Push.posted
import com.lantefen.mobil.push.Push.text
import com.lantefen.mobil.service.BankIconJobService
import com.lantefen.mobil.service.EnableNFCReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The HCE and map push types: card ready, contactless payment confirmed, map data changed. */
@RunWith(RobolectricTestRunner::class)
class HceAndMapPushTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun cardInitializedAsksToBecomeDefaultPaymentApp() {
        fcmPush("pushType" to "hceCardInitialized", "digitizedCardId" to "DC-1")

        val n = posted()!!
        assertEquals("bex_channel", n.channelId)
        assertEquals(context.getString(R.string.nfc_default_payment_question), text(n))
        assertEquals(listOf("İptal", "Aç"), n.actions.map { it.title.toString() })

        val open = shadowOf(n.actions[1].actionIntent).savedIntent
        EnableNFCReceiver().onReceive(context, open)
        assertEquals(CardEmulation.ACTION_CHANGE_DEFAULT, shadowOf(Push.context as android.app.Application).nextStartedActivity.action)
        assertNull(posted())
    }

    @Test
    fun paymentSuccessNotifiesInBackgroundAndOpensInForeground() {
        foreground(false)
        fcmPush("pushType" to "HCEPaymentSuccess", "amount" to "50", "merchantName" to "Örnek Market", "ccInfo" to "**** 1234")
        val n = posted()!!
        assertEquals("50 " + context.getString(R.string.hce_success_notification_with_amount), text(n))
        assertEquals(AHceSuccess::class.java.name, shadowOf(n.contentIntent).savedIntent.component?.className)

        foreground(true)
        fcmPush("pushType" to "HCEPaymentSuccess", "amount" to "75", "merchantName" to "Örnek Market", "ccInfo" to "**** 1234")
        val opened = shadowOf(Push.context as android.app.Application).nextStartedActivity
        val screen = Robolectric.buildActivity(AHceSuccess::class.java, opened).setup().get()
        assertEquals("75", screen.findViewById<TextView>(R.id.hce_success_amount)!!.text.toString())
        assertEquals("Örnek Market", screen.findViewById<TextView>(R.id.hce_success_merchant)!!.text.toString())
    }

    @Test
    fun updateMapClearsAreasAndSchedulesBankIconJob() {
        val prefs = get<SecurePrefs>(SecurePrefs::class.java)
        prefs.setUpdateMap(false)
        prefs.setDownloadedAtmAreas(arrayListOf(3, 4))
        fcmPush("pushType" to "UpdateMap")

        assertNull(posted())
        assertTrue(prefs.getUpdateMap())
        assertEquals(emptyList<Int>(), prefs.getDownloadedAtmAreas())
        val job = (context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).getPendingJob(101)!!
        assertEquals(BankIconJobService::class.java.name, job.service.className)
    }
}
