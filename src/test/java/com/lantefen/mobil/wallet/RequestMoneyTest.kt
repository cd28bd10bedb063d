package com.lantefen.mobil.wallet

import android.app.NotificationManager

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.robolectric.RuntimeEnvironment
import app.push.PushHandler
import com.lantefen.mobil.AppRule
import com.lantefen.mobil.TestSupport.idleUntil
import com.lantefen.mobil.TestSupport.signIn
import com.lantefen.mobil.activities.ANotifHandler
import com.lantefen.mobil.activities.ASplash
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 1: a tapped request-money notification reaches the wallet tab, which shows the request in a dialog. */
@RunWith(RobolectricTestRunner::class)
class RequestMoneyTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun tappedRequestMoneyPushShowsDialogOnWallet() {
        signIn("ayse", "Test1234")
        val context = RuntimeEnvironment.getApplication()
        PushHandler.handlePushMessage(context, 5, mapOf("pushType" to "RequestMoney", "pushId" to "9", "userId" to "100001",
            "title" to "Para isteği", "message" to "Mehmet 50 TL istiyor", "extra" to "31.12.2026"))

        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.last()
        val tap = shadowOf(notification.contentIntent).savedIntent
        val notifHandler = Robolectric.buildActivity(ANotifHandler::class.java, tap).setup().get()
        Robolectric.buildActivity(ASplash::class.java, shadowOf(notifHandler).nextStartedActivity).create()

        val wallet = openWalletTab().transactionsFragment
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Mehmet 50 TL istiyor\nSon geçerlilik: 31.12.2026",
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { !dialog.isShowing }
        assertFalse(wallet.requestMoneyShown)
    }
}
