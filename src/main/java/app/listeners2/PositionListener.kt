/*
 * Callback contract that reports a new integer position to its listener.
 */
package app.listeners2

interface PositionListener {
    fun onPositionChanged(position: Int)
}
