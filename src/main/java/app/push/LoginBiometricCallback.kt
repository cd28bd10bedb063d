/*
 * Handles the result of a biometric prompt at login. On success it reads stored credentials from
 * EncryptedPrefs and passes them to the listener as one list. Cancellation by the user and all
 * other errors go to separate listener calls. A rejected attempt is only logged.
 */
package app.push

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import securestore.EncryptedPrefs

class LoginBiometricCallback(private val activity: AppCompatActivity, private val listener: BiometricAuth.BiometricLoginListener) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        Log.d("BiometricUtil", "Authentication was successful")

        val ep = EncryptedPrefs(activity)
        // The list is positional: username, password, user id, then the secLog flag as its last
        // element.
        val arrayList = ArrayList<String>()
        arrayList.add(ep.getString("usr_nm"))
        arrayList.add(ep.getString("usr_ps"))
        arrayList.add(ep.getString("usr_id"))
        // The Boolean is turned into text by string concatenation, so the last element is "false"
        // when the flag is missing.
        arrayList.add("" + ep.getBoolean("secLog", false))

        listener.onSuccess(arrayList)
    }

    override fun onAuthenticationError(errCode: Int, errString: CharSequence) {
        Log.d("BiometricUtil", "errCode is " + errCode + " and errString is: " + errString)

        // 10: canceled by the user, 13: negative button pressed
        when (errCode) {
            10, 13 -> listener.onCanceled()
            else -> listener.onError(errString.toString())
        }
    }

    override fun onAuthenticationFailed() {
        // A rejected attempt is not final: the prompt stays open for another try and ends in
        // onAuthenticationSucceeded or onAuthenticationError.
        Log.d("BiometricUtil", "Biometric authentication failed for unknown reason.")
    }
}
