/*
 * Callback contract that delivers a message with a numeric code and title.
 */
package app.listeners2

interface MessageListener {
    fun onMessage(code: Int, title: String, message: String)
}
