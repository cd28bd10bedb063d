package com.lantefen.mobil.express

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lantefen.mobil.R
import com.lantefen.mobil.TestSupport.idleUntil
import com.lantefen.mobil.TestSupport.signIn
import com.lantefen.mobil.activities.ADashboard
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the express tests share: the dashboard's express payment tab, its menu rows, the next screen. */
object ExpressScreens {

    /** Signs ayse in and opens the dashboard on its payment tab, as the app does after login. */
    fun expressTab(): ADashboard {
        signIn("ayse", "Test1234")
        // Set before the dashboard is built, so it opens on tab 1.
        ADashboard.setStartTab(1)
        val intent = Intent(RuntimeEnvironment.getApplication(), ADashboard::class.java).putExtras(ADashboard.extras)
        val dashboard = Robolectric.buildActivity(ADashboard::class.java, intent).setup().get()
        // The menus load asynchronously; the rows exist only once the list has items.
        idleUntil { (menuList(dashboard)?.adapter?.itemCount ?: 0) > 0 }
        return dashboard
    }

    fun menuList(dashboard: ADashboard): RecyclerView? =
        dashboard.getCurrentFragment()?.view?.findViewById(R.id.rv_express_payment)

    /** The view [id] of the menu row at [position] (card_rl: the menu itself, info_btn: its info). */
    fun row(dashboard: ADashboard, position: Int, id: Int): View {
        val list = menuList(dashboard)!!
        // Layout binds the rows; without it there is no view holder for the position.
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id)!!
    }

    /** Opens the express tab and taps the menu at [position]; returns the screen of [cls] it opens. */
    fun <T : Activity> openMenu(position: Int, cls: Class<T>): T {
        val dashboard = expressTab()
        row(dashboard, position, R.id.card_rl).performClick()
        return next(dashboard, cls)
    }

    /** Builds the screen that [from] started last (for a result or not), with its intent, and checks its class. */
    fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        idleUntil { shadowOf(from).peekNextStartedActivity() != null }
        // Consumes the start, so a later call sees the one after it.
        val intent: Intent = shadowOf(from).nextStartedActivity
        check(intent.component?.className == cls.name) { "opened ${intent.component?.className}, not ${cls.name}" }
        // Built with the started intent, so its extras reach the new screen.
        return Robolectric.buildActivity(cls, intent).setup().get()
    }
}
