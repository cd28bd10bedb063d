package app.listeners

import android.content.DialogInterface
import app.callbacks.LoginManager
import com.lantefen.mobil.activities.AOTPRegisterWithCard
import com.lantefen.mobil.core.network.bexresponses.LoginResponse

/**
 * "No" on the biometric opt-in after registration: the new user is logged in without saving
 * biometric credentials.
 */
class BiometricOptOutListener(
    private val activity: AOTPRegisterWithCard,
    private val response: LoginResponse
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The dialog and the button index are not read, so any click here logs in without
        // biometric setup, with progress shown first.
        activity.showProgress()
        LoginManager.completeLogin(activity, response)
    }
}
