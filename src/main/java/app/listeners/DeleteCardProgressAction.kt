/*
 * Shows progress on ACardDetails, then starts a MessageThread with a fresh empty Message and the
 * given Handler. Further handling belongs to MessageThread and that handler.
 */
package app.listeners

import android.os.Handler
import android.os.Message
import com.lantefen.mobil.activities.ACardDetails
import app.actions.BaseAction

/**
 * Shows progress and starts the message thread.
 */
class DeleteCardProgressAction(
    private val details: ACardDetails,
    private val handler: Handler
) : BaseAction() {

    override fun run() {
        details.showProgress()
        val message = Message()
        MessageThread(message, handler).start()
    }
}
