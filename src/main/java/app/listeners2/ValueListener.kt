/*
 * Callback contract that delivers a single string value to its implementer.
 */
package app.listeners2

interface ValueListener {
    fun onValue(value: String)
}
