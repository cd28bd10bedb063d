/*
 * Stores the push token in encrypted preferences and reports it to the server on every call.
 * saveToken writes the token only when it differs from what SecurePrefs.getGcmToken returns. It
 * then sends the value read back from getGcmToken, together with the user id and session token,
 * through RetroFitManager. If encryption failed, that value is the previously stored token.
 * Dependencies come lazily from Koin, so none is resolved before the first call.
 */
package app.support

import android.content.Context
import android.util.Base64
import app.util.ApiCallHelper
import app.network.callbacks.ResponseCallback
import com.lantefen.mobil.R
import com.lantefen.mobil.core.network.RetroFitManager
import com.lantefen.mobil.core.network.bexrequests.SaveTokenRequest
import com.lantefen.mobil.core.network.bexresponses.SaveTokenResponse
import com.facebook.crypto.exception.CryptoInitializationException
import com.facebook.crypto.exception.KeyChainException
import java.io.IOException
import payment.state.UserStorage
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object PushTokenSaver : KoinComponent {
	fun saveToken(context: Context, token: String) {
		val userId = userData.value.userId
		// store the token only when it changed
		if (token != preferenceStore.value.getGcmToken()) {
			val storage = preferenceStore.value.storage
			val e = storage.preferences.edit()

			var result: ByteArray? = null
			try {
				// Encryption exceptions are only printed; result then stays null and nothing is
				// written.
				val resultEnc = storage.crypto.encrypt(token.toByteArray(), storage.key)
				result = resultEnc
			} catch (e1: KeyChainException) {
				e1.printStackTrace()
			} catch (e1: CryptoInitializationException) {
				e1.printStackTrace()
			} catch (e1: IOException) {
				e1.printStackTrace()
			}

			if (result != null) {
				val encrypted = Base64.encodeToString(result, Base64.NO_WRAP)
				e.putString("gcmToken" + "", encrypted)
				e.commit()
			}
			e.apply()
		}

		// An empty user id selects the push_pub_path resource, and any other id selects
		// push_user_path.
		val call = retrofitManager.value
			.requestSavePushToken(
				userData.value.sessionToken,
				SaveTokenRequest(
					userId, preferenceStore.value.getGcmToken(),
					"3"
				),
				context.getString(if (userId.isEmpty()) R.string.push_pub_path else R.string.push_user_path)
			)
		// Both callbacks only cast the response and discard it, so the server's answer changes no
		// stored state.
		ApiCallHelper.subscribeWithCallbacks(call, context, object : ResponseCallback<SaveTokenResponse> {
			override fun onSuccess(response: SaveTokenResponse) {
				val resp = response as com.lantefen.mobil.core.network.bexresponses.SaveTokenResponse
			}

			override fun onError(
				response: SaveTokenResponse,
				errorCode: String,
				errorMessage: String
			) {
				val resp = response as com.lantefen.mobil.core.network.bexresponses.SaveTokenResponse

			}
		})
	}

	/**
	 * Each lazy block resolves its dependency on first access and then reuses that instance.
	 */
	private val retrofitManager = lazy {
		get<RetroFitManager>()
	}

	private val preferenceStore = lazy {
		get<SecurePrefs>()
	}

	private val userData = lazy {
		get<UserStorage>()
	}
}
