package com.lantefen.mobil.login

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.LoginManager
import app.transfer.BaseFragment
import app.transfer.ExpressPaymentFragment
import app.transfer.MoneyTransferFragment
import app.transfer.OthersFragment
import app.transfer.QrPaymentFragment
import com.lantefen.mobil.AppRule
import com.lantefen.mobil.R
import com.lantefen.mobil.TestSupport.idleUntil
import com.lantefen.mobil.TestSupport.server
import com.lantefen.mobil.TestSupport.signIn
import com.lantefen.mobil.activities.ADashboard
import com.lantefen.mobil.activities.ALogin
import com.lantefen.mobil.fragments.FWallet
import org.junit.Assert.assertEquals
import payment.state.UserStorage
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The dashboard of a signed-in user: its tabs, the tab restore after an error, and the logout. */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {

    @get:Rule
    val app = AppRule()

    /** Signs ayse in and opens the dashboard with the intent ADashboard.start sends. */
    private fun open(tab: Int): ADashboard {
        signIn("ayse", "Test1234")
        // Set before ADashboard.extras is copied into the intent, as ADashboard.start does.
        ADashboard.setStartTab(tab)
        val intent = Intent().putExtras(ADashboard.extras)
        return Robolectric.buildActivity(ADashboard::class.java, intent).setup().get()
    }

    /**
     * The last BaseFragment attached counts as the one on screen; this is null before any tab
     * fragment is attached.
     */
    private fun shown(dashboard: ADashboard) =
        dashboard.supportFragmentManager.fragments.filterIsInstance<BaseFragment>().lastOrNull()?.javaClass

    /** The alert on screen (the progress dialog is another kind). */
    private fun alert() =
        ShadowDialog.getShownDialogs().lastOrNull { it is AlertDialog && it.isShowing } as AlertDialog?

    private fun select(dashboard: ADashboard, tab: Int, fragment: Class<*>) {
        dashboard.binding.dashboardTabLayout.getTabAt(tab)!!.select()
        idleUntil { shown(dashboard) == fragment }
        assertEquals(fragment, shown(dashboard))
    }

    @Test
    fun eachTabOpensItsFragment() {
        // Tab indexes used here: 1 express payment, 2 wallet, 3 money transfer, 4 QR payment, 5
        // others.
        val dashboard = open(2)
        idleUntil { shown(dashboard) == FWallet::class.java }

        assertEquals(FWallet::class.java, shown(dashboard))
        select(dashboard, 1, ExpressPaymentFragment::class.java)
        select(dashboard, 3, MoneyTransferFragment::class.java)
        select(dashboard, 4, QrPaymentFragment::class.java)
        select(dashboard, 5, OthersFragment::class.java)
        assertTrue(server.requests().any { it.contains("/user/getTransactionsHistory.do") })
    }

    @Test
    fun failedTabGivesBackThePreviousTab() {
        val dashboard = open(1)
        idleUntil { shown(dashboard) == ExpressPaymentFragment::class.java }
        // Every session on the stub server expires, so the next tab's call fails with an alert.
        // Confirming that alert must give back tab 1.
        server.expireSessions()
        dashboard.binding.dashboardTabLayout.getTabAt(2)!!.select()
        idleUntil { alert() != null }
        alert()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { dashboard.binding.dashboardTabLayout.selectedTabPosition == 1 }

        assertEquals(1, dashboard.binding.dashboardTabLayout.selectedTabPosition)
    }

    /** A reply with an HTTP error and no body reaches the tab's callback as its own response type: its error dialog, no crash. */
    @Test
    fun failedCallWithoutBodyShowsTheTabsErrorDialog() {
        val dashboard = open(1)
        idleUntil { shown(dashboard) == ExpressPaymentFragment::class.java }
        // Only the next /cards.do reply fails, with no body; the money-transfer tab makes that
        // call.
        server.failNext("/cards.do")
        dashboard.binding.dashboardTabLayout.getTabAt(3)!!.select()
        idleUntil { alert() != null }

        assertEquals("Service Unavailable", alert()!!.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun logoutEndsSessionAndOpensLogin() {
        val dashboard = open(5)
        idleUntil { shown(dashboard) == OthersFragment::class.java }
        val list = dashboard.findViewById<RecyclerView>(R.id.others_list)!!
        // A RecyclerView makes view holders only after measure and layout. 1080x4000 is tall
        // enough for position 5, else the lookup below returns null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        alert()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { shadowOf(dashboard).peekNextStartedActivity() != null }

        assertEquals(ALogin::class.java.name, shadowOf(dashboard).nextStartedActivity.component?.className)
        // Logout must end the session on both sides: the logout call, the server's session and the
        // local token.
        assertTrue(server.requests().any { it.startsWith("GET /app/mobile/user/logout.do") })
        assertNull(server.sessionOf("ayse"))
        assertEquals("", LoginManager.sessionState.sessionToken)
    }
}
