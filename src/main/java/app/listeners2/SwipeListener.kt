/*
 * Callback contract for a swipe, passing its text, position and layout.
 */
package app.listeners2

import com.lantefen.mobil.views.SwipeLayout

interface SwipeListener {
    fun onSwipe(text: String, position: Int, swipeLayout: SwipeLayout)
}
