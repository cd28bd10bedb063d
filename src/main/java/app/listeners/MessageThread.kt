/*
 * Thread that sets the message's arg1 to 1 and sends it through the given handler.
 */
package app.listeners

import android.os.Handler
import android.os.Message

internal class MessageThread(private val message: Message, private val handler: Handler) : Thread() {

    override fun run() {
        message.arg1 = 1
        handler.sendMessage(message)
    }
}
