package com.lantefen.mobil.login

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.lantefen.mobil.TestSupport.server
import com.lantefen.mobil.activities.ALogin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Shared steps of the login tests: open and fill in the login form, read its dialogs. */
object LoginScreen {

    /** Starts the login screen as the app does, with the stub server up. */
    fun open(): ALogin {
        server.port() // starts the stub server before the app's first call
        return Robolectric.buildActivity(ALogin::class.java).setup().get()
    }

    /** Fills in the form and presses the login button. */
    fun fill(login: ALogin, user: String, password: String) {
        login.binding.usernameInput.setText(user)
        login.binding.passwordInput.setText(password)
        login.binding.loginButton.performClick()
    }

    fun login(user: String, password: String): ALogin = open().also { fill(it, user, password) }

    /** Presses a button of the alert on screen and runs what it posts. */
    fun press(button: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        // Button clicks post their work, so idling the main looper runs it before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The message of the dialog on screen, or null. */
    fun dialogText(): String? {
        val d = ShadowDialog.getLatestDialog() ?: return null
        // The latest dialog may already be dismissed; a hidden one counts as none.
        if (!d.isShowing) return null
        // Also null when the dialog has no android.R.id.message view.
        return (d.findViewById<TextView>(android.R.id.message))?.text?.toString()
    }
}
