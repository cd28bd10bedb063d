package app.push

import android.support.v4.media.a_2
import android.util.Log
import androidx.biometric.u_2
import securestore.EncryptedPrefs

class LoginBiometricCallback(private val activity: f.b_2, private val listener: BiometricAuth.BiometricLoginListener) : a_2() {

    override fun k(result: u_2) {
        Log.d("BiometricUtil", "Authentication was successful")

        val ep = EncryptedPrefs(activity)
        val arrayList = ArrayList<String>()
        arrayList.add(ep.getString("usr_nm"))
        arrayList.add(ep.getString("usr_ps"))
        arrayList.add(ep.getString("usr_id"))
        arrayList.add("" + ep.getBoolean("secLog", false))

        listener.onSuccess(arrayList)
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
