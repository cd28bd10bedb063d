package app.push

import android.util.Log
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity

class SignupBiometricCallback(
    private val activity: FragmentActivity,
    private val listener: BiometricAuth.BiometricCredentialListener,
    private val username: String,  // Constructor'dan alıyoruz
    private val password: String,  // Constructor'dan alıyoruz
    private val userId: String?    // Constructor'dan alıyoruz
) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        Log.d("BiometricUtil", "Authentication was successful")
        BiometricAuth.BiometricSessionHelper.saveCredentials(activity, username, password, userId)
        listener.onSuccess()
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
