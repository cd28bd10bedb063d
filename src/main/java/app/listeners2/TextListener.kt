/*
 * Callback contract that delivers a received text string to its implementer.
 */
package app.listeners2

interface TextListener {
    fun onTextReceived(text: String)
}
