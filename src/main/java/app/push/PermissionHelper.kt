/*
 * Stores a per-type permission state in SecurePrefs storage, and offers static helpers to check a
 * runtime permission and to show an OK/Cancel warning dialog. Only PermType values 0 and 1 map to
 * stored keys. Other types are ignored on save and read back as -1.
 */
package app.push

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.listeners.DialogClickDispatcher
import app.listeners.ModeClickHandler
import app.support.SecurePrefs
import com.lantefen.mobil.R
import com.lantefen.mobil.core.network.models.enums.PermType

class PermissionHelper(private val sharedPrefUtil: SecurePrefs) {

    /**
     * Each stored type writes to its own key, so saving location never touches the camera value.
     */
    fun savePermission(state: Int, type: PermType) {
        when (type.value) {
            0 -> sharedPrefUtil.storage.Editor().apply {
                putInt("locationPermission", state); apply()
            }
            1 -> sharedPrefUtil.storage.Editor().apply {
                putInt("cameraPermission", state); apply()
            }
            else -> {}
        }
    }

    fun getSavedPermission(type: PermType): Int = when (type.value) {
        0 -> sharedPrefUtil.storage.getInt("locationPermission")
        1 -> sharedPrefUtil.storage.getInt("cameraPermission")
        else -> -1
    }

    companion object {
        fun isPermissionGranted(ctx: Context?, perm: String?): Boolean {
            // A null context counts as not granted instead of reaching the permission check.
            val c = ctx ?: return false
            return ContextCompat.checkSelfPermission(c as Activity, perm!!) == PackageManager.PERMISSION_GRANTED
        }

        fun showPermissionDialog(activity: Activity?, msg: String?) {
            // A null activity shows nothing. The dialog title comes from that activity's
            // resources.
            val c = activity ?: return
            DialogUtils.showOkCancelAlert(
                c,
                c.resources.getString(R.string.warning_title),
                msg,
                DialogClickDispatcher(c, 10),
                ModeClickHandler(6)
            )
        }
    }
}
