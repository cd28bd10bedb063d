/*
 * Decides on the splash screen whether the app version is too old, offering an update dialog, or
 * lets startup continue through handleIntent. The fixed app version is compared first with the
 * mandatory version and then with the latest version. Only when neither is higher does a root
 * check run before continuing. Update dialogs appear only while the splash activity is active, and
 * a failed version request shows an error alert instead.
 */
package app.listeners

import android.os.Build
import app.push.AppAnalytics
import app.push.FinishActivityClickListener as DialogExitListener
import app.push.DialogUtils
import app.push.VersionUpdateClickListener as UpdateDialogListener
import app.util.ViewUtils
import com.lantefen.mobil.R
import com.lantefen.mobil.activities.ASplash
import com.lantefen.mobil.core.network.bexresponses.AppVersionResponse
import com.lantefen.mobil.core.network.bexresponses.BaseResponse
import app.network.callbacks.ResponseCallback
import dialog.AlertDialogBuilder
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

/**
 * Handles the version check API response.
 */
class VersionCheckCallback(private val splash: ASplash) : ResponseCallback<BaseResponse> {

    override fun onSuccess(bexResponse: BaseResponse) {
        val versionResponse = bexResponse as AppVersionResponse
        val lastVersionString = versionResponse.lastVersion
        val mandatoryVersionString = versionResponse.mandatoryVersion
        // Versions compare as integers. With this value, mandatory "2500" gives the mandatory
        // dialog. Mandatory "1500" with latest "2100" gives the optional dialog. Both at or below
        // 2000 goes straight on to startup.
        val appVersion: Int = "2000".toInt()
        // A missing or non-numeric mandatoryVersion throws NullPointerException or
        // NumberFormatException here. lastVersion is only parsed once the mandatory check passes.
        val mandatoryVersionNumber: Int = mandatoryVersionString!!.toInt()

        if (appVersion < mandatoryVersionNumber) {
            AppAnalytics.logEvent("VersionOld")
            val mandatoryVersionUrl = versionResponse.mandatoryVersionUrl!!
            // If the activity is no longer active, no dialog is shown and handleIntent is not
            // called, so startup stops on this path.
            if (ViewUtils.isActivityActive(splash)) {
                val dialogBuilder = AlertDialogBuilder(splash)
                dialogBuilder.setTitle(R.string.error_title)
                dialogBuilder.setMessage(R.string.dialog_body_mandatory_version)
                dialogBuilder.setPositiveButton(R.string.dialog_yes, UpdateDialogListener(splash, 0, mandatoryVersionUrl))
                dialogBuilder.setNegativeButton(R.string.dialog_no, DialogExitListener(1, splash))
                dialogBuilder.show()
            }
        } else {
            val lastVersionNumber: Int = lastVersionString!!.toInt()
            if (appVersion < lastVersionNumber) {
                AppAnalytics.logEvent("VersionOld")
                val lastVersionUrl = versionResponse.lastVersionUrl!!
                if (ViewUtils.isActivityActive(splash)) {
                    val dialogBuilder = AlertDialogBuilder(splash)
                    dialogBuilder.setTitle(R.string.error_title)
                    dialogBuilder.setMessage(R.string.dialog_body_last_version)
                    dialogBuilder.setPositiveButton(R.string.dialog_yes, UpdateDialogListener(splash, 1, lastVersionUrl))
                    // Unlike the mandatory dialog, declining here continues startup.
                    dialogBuilder.setNegativeButton(R.string.dialog_no) { _, _ -> splash.handleIntent(splash) }
                    dialogBuilder.show()
                }
            } else {
                val rootDetected: Boolean = checkRooted()
                // Both branches continue to handleIntent; a detected root only adds an analytics
                // event.
                if (rootDetected) {
                    AppAnalytics.logEvent("RootedPhone")
                    splash.handleIntent(splash)
                } else {
                    splash.handleIntent(splash)
                }
            }
        }
    }

    /** Looks for test-keys build tags, known su binaries and a `which su` result. */
    private fun checkRooted(): Boolean {
        // The checks run in order and stop at the first hit: build tags containing test-keys, then
        // any listed su path that exists, then the which lookup.
        val tags = Build.TAGS
        if (tags != null && tags.contains("test-keys")) {
            return true
        }
        val paths = arrayOf(
            "/system/app/Superuser.apk",
            "/sbin/su",
            "/system/bin/su",
            "/system/xbin/su",
            "/data/local/xbin/su",
            "/data/local/bin/su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/data/local/su",
            "/su/bin/su"
        )
        val hasSuBinary = paths.any { File(it).exists() }
        if (hasSuBinary) {
            return true
        }
        var process: Process? = null
        return try {
            // Runs which su, and any first output line counts as su being found. Any Throwable,
            // including a missing which binary, counts as not rooted, and the finally block
            // destroys the process either way.
            process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
            BufferedReader(InputStreamReader(process!!.inputStream)).readLine() != null
        } catch (e: Throwable) {
            false
        } finally {
            if (process != null) {
                process.destroy()
            }
        }
    }

    override fun onError(bexResponse: BaseResponse, message: String, messageDetail: String) {
        // Version-check failures show messageDetail in an error alert, and startup does not reach
        // handleIntent from here.
        DialogUtils.showErrorAlert(splash, messageDetail, true)
    }
}
