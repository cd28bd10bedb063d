package com.lantefen.mobil.others

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.lantefen.mobil.R
import com.lantefen.mobil.TestSupport.idleUntil
import com.lantefen.mobil.TestSupport.server
import com.lantefen.mobil.TestSupport.signIn
import com.lantefen.mobil.activities.ADashboard
import org.robolectric.Robolectric

/** What the others-area tests share: the dashboard as the app opens it, rows of its lists, the calls the server got. */
object OthersScreens {

    /** Signs ayse in and opens the dashboard on [tab] as ADashboard.start does (5 is the others menu). */
    fun dashboard(tab: Int): ADashboard {
        // Called before signing in, so the calls below have the server to talk to.
        server.port()
        signIn("ayse", "Test1234")
        // Set before the activity is built, together with the extras copied below, as
        // ADashboard.start hands them on.
        ADashboard.setStartTab(tab)
        val intent = Intent(RuntimeEnvironment.getApplication(), ADashboard::class.java).putExtras(ADashboard.extras)
        return Robolectric.buildActivity(ADashboard::class.java, intent).setup().get()
    }

    /** Like idleUntil, but waits up to 30 s: the first calls of a test JVM (TLS, Koin) can take longer. */
    fun waitFor(done: () -> Boolean) = repeat(3) { if (!done()) idleUntil(done) }

    /** Clicks row [position] of the RecyclerView [listId] once it is laid out. */
    fun clickRow(root: View, listId: Int, position: Int) {
        var list: RecyclerView? = null
        // The list is looked up again on each round because it may not exist yet. The last one
        // found is kept for the error below.
        waitFor { root.findViewById<RecyclerView>(listId)?.also { list = it }?.findViewHolderForAdapterPosition(position) != null }
        val holder = list!!.findViewHolderForAdapterPosition(position)
            ?: error("row $position of ${root.resources.getResourceEntryName(listId)} not shown: ${list!!.adapter?.itemCount} items, ${list!!.childCount} children, ${list!!.width}x${list!!.height}")
        holder.itemView.performClick()
    }

    /** Opens the others menu and clicks its row [position]. */
    fun othersRow(position: Int): ADashboard = dashboard(5).also { clickRow(it.window.decorView, R.id.others_list, position) }

    /** The bodies of the calls the server got on [path] (under the wallet API base). */
    fun sent(path: String): List<String> = server.requests().filter { it.contains("/app/mobile/$path") }
}
