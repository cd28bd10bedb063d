/*
 * Resumes ALogin after a biometric prompt. Every outcome shows progress and calls proceedLogin
 * with the LoginResponse captured at construction, so login continues whether biometrics succeed,
 * fail or are cancelled.
 */
package app.listeners

import android.widget.Toast
import app.push.BiometricAuth
import com.lantefen.mobil.activities.ALogin
import com.lantefen.mobil.core.network.bexresponses.LoginResponse

/**
 * Handles biometric credential callback for ALogin.
 */
class BiometricLoginCallback(
    private val login: ALogin,
    private val response: LoginResponse
) : BiometricAuth.BiometricCredentialListener {

    override fun onError(errMsg: String) {
        login.showProgress()
        login.proceedLogin(response)
        // On error, a short toast is added after login has been started.
        Toast.makeText(login, "Biometik doğrulama yapılamadı.", Toast.LENGTH_SHORT).show()
    }

    override fun onSuccess() {
        login.showProgress()
        // Only success clears useBiometric before proceeding.
        login.useBiometric = false
        login.proceedLogin(response)
    }

    override fun onCanceled() {
        login.showProgress()
        login.proceedLogin(response)
    }
}
