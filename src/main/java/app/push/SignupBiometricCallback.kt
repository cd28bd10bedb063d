package app.push

import android.support.v4.media.a_2
import android.util.Log
import androidx.biometric.u_2
import androidx.fragment.app.FragmentActivity

class SignupBiometricCallback(
    private val activity: FragmentActivity,
    private val listener: BiometricAuth.BiometricCredentialListener,
    private val username: String,  // Constructor'dan alıyoruz
    private val password: String,  // Constructor'dan alıyoruz
    private val userId: String?    // Constructor'dan alıyoruz
) : a_2() {

    override fun k(result: u_2) {
        Log.d("BiometricUtil", "Authentication was successful")
        BiometricAuth.BiometricSessionHelper.saveCredentials(activity, username, password, userId)
        listener.onSuccess()
    }

    override fun i(errCode: Int, errString: CharSequence) {
        Log.d("BiometricUtil", "errCode is " + errCode + " and errString is: " + errString)

        // 10: canceled by the user, 13: negative button pressed
        when (errCode) {
            10, 13 -> listener.onCanceled()
            else -> listener.onError(errString.toString())
        }
    }

    override fun j() {
        Log.d("BiometricUtil", "Biometric authentication failed for unknown reason.")
        listener.onError("Biometric authentication failed for unknown reason.")
    }
}
