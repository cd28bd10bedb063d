package com.lantefen.mobil

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.lantefen.mobil.TestSupport.idleUntil
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app with the stub server (README: "The app with the stub server"): the launcher that the
 * manifest names, then each screen it opens in turn, printing each screen's shown texts. Not one of
 * the tests (its name does not end in Test); run on its own with -Dtest=AppRun.
 */
@RunWith(RobolectricTestRunner::class)
class AppRun {

    @get:Rule
    val app = AppRule()

    /**
     * Visible TextViews depth-first; an invisible or gone group hides all of its children, and
     * blank texts are left out.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun run() {
        val context = RuntimeEnvironment.getApplication()
        var intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
        // At most three screens; the walk ends early once a screen starts nothing.
        for (screen in 1..3) {
            // The class comes from the intent's component, so each screen is the one the app
            // itself started.
            val cls = Class.forName(intent!!.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            // Waits until the screen starts another one or finishes, at most 30 s.
            idleUntil { shadowOf(activity).peekNextStartedActivity() != null || activity.isFinishing }
            println("screen $screen: ${cls.simpleName}: ${texts(activity.window.decorView)}")
            // nextStartedActivity consumes the start; null ends the walk.
            intent = shadowOf(activity).nextStartedActivity ?: break
        }
    }
}
