/*
 * Callback contract that reports the index of the selected tab.
 */
package app.listeners2

interface TabSelectListener {
    fun onTabSelected(tab: Int)
}
