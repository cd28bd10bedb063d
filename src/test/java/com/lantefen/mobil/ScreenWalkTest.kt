package com.lantefen.mobil

import android.app.Activity
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import app.transfer.BaseFragment
import app.transfer.ExpressPaymentFragment
import app.transfer.MoneyTransferFragment
import app.transfer.OthersFragment
import app.transfer.QrPaymentFragment
import com.lantefen.mobil.TestSupport.idleUntil
import com.lantefen.mobil.activities.ADashboard
import com.lantefen.mobil.activities.ALogin
import com.lantefen.mobil.activities.APasswordReset
import com.lantefen.mobil.activities.ARegister
import com.lantefen.mobil.activities.ASplash
import com.lantefen.mobil.fragments.FWallet
import com.lantefen.mobil.others.OthersScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The screens near the start on a phone of 360 by 740 dp (native graphics, robolectric.properties): from the
 * launcher, each way in is followed by touches at the middle of the control, which must be shown
 * whole on the screen, not 0 px, and take the touch itself.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
class ScreenWalkTest {

    @get:Rule
    val app = AppRule()

    /** Touches the middle of the control [id] as a finger does. */
    private fun touch(activity: Activity, id: Int) = touch(activity, activity.findViewById<View>(id)!!)

    private fun touch(activity: Activity, view: View) {
        val name = if (view.id != View.NO_ID) view.resources.getResourceEntryName(view.id) else view.toString()
        val seen = Rect()
        idleUntil { view.isShown && view.width > 0 && view.height > 0 }
        assertTrue("$name is not shown", view.isShown)
        assertTrue("$name is ${view.width}x${view.height} px", view.width > 0 && view.height > 0)
        assertTrue("$name is not whole on the screen", view.getGlobalVisibleRect(seen) && seen.width() == view.width && seen.height() == view.height)
        var touched: View? = null
        view.setOnTouchListener { _, _ -> touched = view; false }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, seen.exactCenterX(), seen.exactCenterY(), 0))
        }
        view.setOnTouchListener(null)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("$name did not get the touch", view, touched)
    }

    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent?.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun login(splash: ASplash): ALogin {
        idleUntil { shadowOf(splash).peekNextStartedActivity() != null }
        val tutorial = next(splash, Class.forName(shadowOf(splash).peekNextStartedActivity().component!!.className).asSubclass(Activity::class.java))
        touch(tutorial, R.id.tutorial_start_button)
        return next(tutorial, ALogin::class.java)
    }

    @Test
    fun screensFromTheStartTakeTouches() {
        val login = login(Robolectric.buildActivity(ASplash::class.java).setup().get())
        for (id in listOf(R.id.username_input, R.id.password_input, R.id.login_button, R.id.campaigns_button)) touch(login, id)

        touch(login, R.id.register_button)
        val register = next(login, ARegister::class.java)
        repeat(3) { idleUntil { register.findViewById<View>(R.id.proceed_next) != null } }
        for (id in listOf(R.id.appedt_tckn, R.id.appedt_email, R.id.appedt_phone, R.id.appedt_pass, R.id.appibtn_eye, R.id.not_tc_check_text, R.id.proceed_next)) touch(register, id)
        assertTrue(register.findViewById<CheckBox>(R.id.not_tc_check)!!.isChecked)

        login.binding.usernameInput.setText("mehmet@example.com")
        touch(login, R.id.forgot_password_button)
        val reset = next(login, APasswordReset::class.java)
        repeat(3) { idleUntil { reset.findViewById<View>(R.id.appcmpbtn_continue1) != null } }
        for (id in listOf(R.id.appedt_user_name, R.id.appcmpbtn_continue1)) touch(reset, id)

        val dashboard = OthersScreens.dashboard(2)
        val tabs = dashboard.binding.dashboardTabLayout
        for ((tab, fragment) in listOf(1 to ExpressPaymentFragment::class.java, 3 to MoneyTransferFragment::class.java, 4 to QrPaymentFragment::class.java, 5 to OthersFragment::class.java, 2 to FWallet::class.java)) {
            touch(dashboard, tabs.getTabAt(tab)!!.view)
            OthersScreens.waitFor { dashboard.supportFragmentManager.fragments.filterIsInstance<BaseFragment>().lastOrNull()?.javaClass == fragment }
            when (tab) {
                1 -> {
                    val menus = dashboard.findViewById<RecyclerView>(R.id.rv_express_payment)!!
                    OthersScreens.waitFor { menus.childCount > 0 }
                    touch(dashboard, menus.getChildAt(0).findViewById<View>(R.id.btn_pay)!!)
                }
                3 -> touch(dashboard, R.id.send_money_continue_button)
                4 -> touch(dashboard, R.id.appbtn_purchase_with_qr)
                5 -> OthersScreens.waitFor { dashboard.findViewById<RecyclerView>(R.id.others_list)!!.childCount > 0 }
            }
        }
    }
}
