package app.push

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Handler
import androidx.biometric.BiometricPrompt.AuthenticationCallback as a_2
import android.text.TextUtils
import android.util.Log
import androidx.biometric.BiometricFragment
import androidx.biometric.s
import androidx.biometric.y_2
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.a0_2
import securestore.EncryptedPrefs
import com.lantefen.mobil.R
import payment.state.UserStorage
import java.util.ArrayList
import java.util.concurrent.Executor
import org.koin.core.component.KoinComponent

/**
 *
 * Biometric authentication checking util class.
 *
 * Provides helper functions
 *
 */

class BiometricAuth : KoinComponent {
    private val session: UserStorage by lazy {
        getKoin().get(UserStorage::class, null, null)
    }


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
        fun authenticate(activity: Activity?, biometricLoginListener: a_2) {
            val castedActivity = activity as FragmentActivity
            val sdkInt = Build.VERSION.SDK_INT
            val executor: Executor? = if (sdkInt >= 28) {
                b0.a_2.e.a(castedActivity)
            } else {
                h0.b_2(Handler(castedActivity.mainLooper))
            }
            if (executor == null) {
                throw IllegalArgumentException("Executor must not be null.")
            }
            val supportFragmentManager = castedActivity.supportFragmentManager
            val viewModel = a0_2(castedActivity).a(y_2::class.java)
            if (viewModel != null) {
                viewModel.c = executor
                viewModel.d = biometricLoginListener
            }
            activity as f.b_2
            if (TextUtils.isEmpty("Biyometrik Giri\u015f")) {
                throw IllegalArgumentException("Title must be set and non-empty.")
            }
            if (!androidx.biometric.d_2.b(0)) {
                throw IllegalArgumentException(
                    a1.b_2.v("Authenticator combination is unsupported on API ", sdkInt, ": ")
                        .append(0.toString()).toString()
                )
            }
            if (TextUtils.isEmpty("\u0130ptal")) {
                throw IllegalArgumentException("Negative text must be set and non-empty.")
            }
            TextUtils.isEmpty("\u0130ptal")
            val promptInfo = androidx.biometric.w_2("Biyometrik Giri\u015f", "\u0130ptal", false)
            if (supportFragmentManager == null) {
                Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.")
            } else if (supportFragmentManager.M()) {
                Log.e("BiometricPromptCompat", "Unable to start authentication. Called after onSaveInstanceState().")
            } else {
                var fragment = supportFragmentManager.B("androidx.biometric.BiometricFragment") as BiometricFragment?
                if (fragment == null) {
                    fragment = BiometricFragment()
                    val transaction = androidx.fragment.app.a_2(supportFragmentManager)
                    transaction.c(0, fragment, "androidx.biometric.BiometricFragment", 1)
                    transaction.e()
                    supportFragmentManager.w(true)
                    supportFragmentManager.C()
                }
                val fragmentActivity = fragment.activity
                if (fragmentActivity == null) {
                    Log.e("BiometricFragment", "Not launching prompt. Client activity was null.")
                } else {
                    val fragmentViewModel = fragment.d
                    fragmentViewModel.e = promptInfo
                    fragmentViewModel.f = null
                    if (fragment.B()) {
                        fragment.d.j = fragment.getString(R.string.confirm_device_credential_password)
                    } else {
                        fragment.d.j = null
                    }
                    if (fragment.B() && s(s.c_2(fragmentActivity)).a() != 0) {
                        fragment.d.m = true
                        fragment.D()
                    } else if (fragment.d.o) {
                        fragment.c.postDelayed(BiometricFragment.g_2(fragment), 600L)
                    } else {
                        fragment.I()
                    }
                }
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
            val biometricManager = s(s.c_2(context))
            // 0: success, 1: hardware unavailable, 12: no hardware
            when (biometricManager.a()) {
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

            val isIdMatched = if (currentUserId.isNullOrEmpty() ||
                !(preferences.contains(isId) || preferences.contains("usr_id_HBE"))
            ) {
                true // Eğer oturumda veya kayıtta id yoksa, özelliği engelleme
            } else {
                currentUserId == sharedPref.getString(isId)
            }

            return sharedPref.getBoolean(isSecLog, false) && isIdMatched
        }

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
