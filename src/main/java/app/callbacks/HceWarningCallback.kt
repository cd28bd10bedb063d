package app.callbacks

import android.content.DialogInterface
import com.lantefen.mobil.activities.ABase
import com.lantefen.mobil.core.network.bexresponses.LoginResponse

/**
 * Button of the dialog that shows the login response's HCE message: the login then goes on as a
 * successful one, with the progress shown again as on the path without the message.
 */
class HceWarningCallback(
    private val activity: ABase,
    private val callback: LoginManager.LoginCallback,
    private val response: LoginResponse
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Every button continues the login; progress is shown before onLoginSuccess runs.
        activity.showProgress()
        callback.onLoginSuccess(response)
    }
}
