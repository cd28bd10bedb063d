/*
 * Wraps the AndroidX BiometricPrompt for login: companion functions check device support, show the
 * prompt and hand its result to a callback, while BiometricSessionHelper writes and checks the
 * credentials used for biometric login in EncryptedPrefs. authenticateAndSave joins the two: it
 * shows the prompt with a SignupBiometricCallback, which on success calls saveCredentials and then
 * the BiometricCredentialListener. isSecureLoginValid later reads the "secLog" flag and the
 * "usr_id" entry that saveCredentials wrote.
 */
package app.push

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import payment.state.UserStorage
import securestore.EncryptedPrefs
import java.util.ArrayList
import java.util.concurrent.Executor

/**
 *
 * Biometric authentication checking util class.
 *
 * Provides helper functions
 *
 */

class BiometricAuth : KoinComponent {
    private val session: UserStorage by inject()

    companion object {
        /**
         * Check if object-oriented singleton operation is assigned
         * previously or not, assign accordingly.
         */
        var instance: BiometricAuth? = null
            get() {
                if (field == null)
                    field = BiometricAuth()
                return field
            }

        /**
         * Shows the biometric prompt on [activity] and reports the result
         * to [biometricLoginListener].
         */
        fun authenticate(activity: Activity?, biometricLoginListener: BiometricPrompt.AuthenticationCallback) {
            // The cast throws if activity is null or not a FragmentActivity, because
            // BiometricPrompt needs a FragmentActivity.
            val castedActivity = activity as FragmentActivity
            // The main executor makes the listener callbacks run on the main thread.
            val executor: Executor = ContextCompat.getMainExecutor(castedActivity)
            val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle("Biyometrik Giri\u015f")
                .setNegativeButtonText("\u0130ptal")
                .setConfirmationRequired(false)
                .build()
            // Once the fragment manager has saved its state the prompt cannot be shown, so it is
            // skipped with a log and the listener is never called.
            if (castedActivity.supportFragmentManager.isStateSaved) {
                Log.e("BiometricPromptCompat", "Unable to start authentication. Called after onSaveInstanceState().")
            } else {
                BiometricPrompt(castedActivity, executor, biometricLoginListener).authenticate(promptInfo)
            }
        }

        /**
         * Shows the biometric prompt; on success the credentials are saved and
         * [BiometricCredentialListener.onSuccess] is called, on error
         * [BiometricCredentialListener.onError] is called with the error text.
         */
        fun authenticateAndSave(activity: FragmentActivity, biometricCredentialListener: BiometricCredentialListener, userName: String, pass: String, userId: String?) {
            authenticate(activity,
                SignupBiometricCallback(
                    activity,
                    biometricCredentialListener,
                    userName,
                    pass,
                    userId
                )
            )
        }
        /**
         * Checks whether the device can be used for biometric login.
         */
        fun canAuthenticate(context: Context): Boolean {
            // Uses the no-argument canAuthenticate; every result other than 0, including codes not
            // listed below, returns false.
            val biometricManager = BiometricManager.from(context)
            // 0: success, 1: hardware unavailable, 12: no hardware
            when (biometricManager.canAuthenticate()) {
                0 -> {
                    Log.d("MY_APP_TAG", "App can authenticate using biometrics.")
                    return true
                }
                12 -> Log.e(
                    "MY_APP_TAG",
                    "No biometric features available on this device."
                )
                1 -> Log.e(
                    "MY_APP_TAG",
                    "Biometric features are currently unavailable."
                )
            }
            return false
        }
    }

    object BiometricSessionHelper {
        fun isSecureLoginValid(context: Context, currentUserId: String?): Boolean {
            val sharedPref = EncryptedPrefs(context)
            val isId = "usr_id"
            val isSecLog = "secLog"
            val preferences = sharedPref.preferences

            // Example: stored "usr_id" "42" with currentUserId "42" matches, "43" does not, and a
            // null or empty currentUserId always passes.
            val isIdMatched = if (currentUserId.isNullOrEmpty() ||
                !(preferences.contains(isId) || preferences.contains("usr_id_HBE"))
            ) {
                true // Eğer oturumda veya kayıtta id yoksa, özelliği engelleme
            } else {
                currentUserId == sharedPref.getString(isId)
            }

            // Both the stored secLog flag, defaulting to false, and the id match are required, so
            // before saveCredentials has run the result is false.
            return sharedPref.getBoolean(isSecLog, false) && isIdMatched
        }

        /**
         * All four entries go through one editor and a synchronous commit, so secLog becomes true
         * in the same write as the user name, password and id it refers to.
         */
        fun saveCredentials(context: Context, username: String?, pass: String?, userId: String?) {
            val sharedPref = EncryptedPrefs(context)
            sharedPref.Editor().apply {
                putString("usr_nm", username)
                putString("usr_ps", pass)
                putString("usr_id", userId)
                putBoolean("secLog", true)
                commit()
            }
        }
    }

    /**
     * SignupBiometricCallback calls onCanceled for error codes 10 and 13 and onError with the
     * error text for any other code.
     */
    interface BiometricCredentialListener {
        fun onSuccess()
        fun onCanceled()
        fun onError(error: String)
    }

    interface BiometricLoginListener {
        // Called if authentication is error.
        fun onError(error: String)
        fun onCanceled()
        // Called if authentication is succeeded.
        fun onSuccess(credentials: ArrayList<*>)
    }
}
