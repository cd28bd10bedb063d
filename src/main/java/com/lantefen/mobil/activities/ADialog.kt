package com.lantefen.mobil.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.listeners.DialogClickDispatcher
import app.listeners.DialogClickListener
import app.push.DialogUtils
import com.lantefen.mobil.R

/**
 * A dialog over whatever is on screen, started from outside an activity: TYPE_KEY 0 shows a
 * pushed message (TRANSFER_TITLE_KEY, TRANSFER_MESSAGE_KEY), TYPE_KEY 1 asks to make the app the
 * default NFC payment service. The screen closes with its dialog.
 */
class ADialog : ABase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without extras this is type 0 with an empty title and message.
        val extras = intent?.extras ?: Bundle()
        // Any type other than 1 shows the pushed message.
        when (extras.getInt("TYPE_KEY", 0)) {
            1 -> DialogUtils.showCustomButtonAlert(
                this, getString(R.string.dialog_title_info), getString(R.string.nfc_default_payment_question),
                getString(R.string.dialog_yes), DialogClickDispatcher(this, 3),
                getString(R.string.dialog_no), DialogClickListener(this, 1)
            )
            else -> DialogUtils.showCustomButtonAlert(
                this, extras.getString("TRANSFER_TITLE_KEY", ""), extras.getString("TRANSFER_MESSAGE_KEY", ""),
                getString(R.string.dialog_ok), DialogClickListener(this, 0), null, null
            )
        }
    }

    companion object {
        @JvmField
        val bundle = Bundle()

        /** Opens the dialog with what the caller put in [bundle]; [flags] null means a new task. */
        fun show(context: Context, flags: Int?) {
            val intent = Intent(context, ADialog::class.java)
            // The static bundle is copied as it is now, so values a previous caller left in it are
            // sent as well.
            intent.putExtras(bundle)
            // The flags replace all others. NEW_TASK is needed to start an activity from a context
            // that is not an activity.
            intent.flags = flags ?: Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }
}
