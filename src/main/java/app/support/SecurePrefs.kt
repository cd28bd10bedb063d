/*
 * Wraps EncryptedPrefs to read and write app values, storing each written value as encrypted bytes
 * in Base64 under a fixed key. Each setter opens an editor, encrypts the bytes, Base64-encodes
 * them without line wraps, puts the string and commits. If encryption throws, the exception is
 * printed and the editor is applied without that value. Id lists are stored as comma-joined text
 * through joinIntList and parseIntList, and booleans as a single byte of 1 or 0.
 */
package app.support

import android.content.Context
import android.util.Base64
import com.facebook.crypto.exception.CryptoInitializationException
import com.facebook.crypto.exception.KeyChainException
import securestore.EncryptedPrefs
import java.io.IOException

class SecurePrefs(context: Context) {

	/**
	 * Public so that callers such as PushTokenSaver can use its preferences, crypto and key
	 * directly with the same encoding.
	 */
	@JvmField
	val storage: EncryptedPrefs =
		EncryptedPrefs(context)

	fun getGcmToken() = storage.getString("gcmToken")

	// True until a bank-icon sync has completed (the same default BankIconService reads).
	fun getUpdateMap() = storage.getBoolean("updateMap", true)

	/**
	 * A stored "3,7," comes back as [3, 7]; a non-numeric piece makes parseInt throw out of this
	 * call.
	 */
	fun getDownloadedAtmAreas(): ArrayList<Int> {
		return parseIntList(storage.getString("downloadedAtmAreas"))
	}

	fun getDownloadedBranchAreas(): ArrayList<Int> {
		return parseIntList(storage.getString("downloadedBranchAreas"))
	}

	fun setDownloadedAtmAreas(ids: ArrayList<Int>) {
		val e = storage.preferences.edit()
		// [3, 7] becomes "3,7," with a trailing comma, which parseIntList skips as an empty piece.
		val original = joinIntList(ids)

		var result: ByteArray? = null
		try {
			val resultEnc = storage.crypto.encrypt(original.toByteArray(), storage.key)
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
			e.putString("downloadedAtmAreas" + "", encrypted)
			e.commit()
		}
		e.apply()

	}

	fun setDownloadedBranchAreas(ids: ArrayList<Int>) {

		val e = storage.preferences.edit()
		val original = joinIntList(ids)

		var result: ByteArray? = null
		try {
			val resultEnc = storage.crypto.encrypt(original.toByteArray(), storage.key)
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
			e.putString("downloadedBranchAreas" + "", encrypted)
			e.commit()
		}

		e.apply()
	}

	fun setFlag(tutorialShown: Boolean) {
		val e = storage.preferences.edit()

		var result: ByteArray? = null
		try {
			// The flag is encrypted as one byte, 1 for true and 0 for false.
			val resultEnc = storage.crypto.encrypt(byteArrayOf((if (tutorialShown) 1 else 0).toByte()), storage.key)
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
			e.putString("" + "", encrypted)
			e.commit()
		}

		e.apply()
	}


	fun setTutorialShown() {
		val e = storage.preferences.edit()

		var result: ByteArray? = null
		try {
			// Always stores true, and this class has no method that clears the tutorialShown_HBE
			// entry.
			val resultEnc = storage.crypto.encrypt(byteArrayOf(1) , storage.key)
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
			e.putString("tutorialShown_HBE", encrypted)
			e.commit()
		}

		e.apply()
	}

	fun setUpdateMap(updateMap: Boolean) {

		val e = storage.preferences.edit()

		var result: ByteArray? = null
		try {
			val resultEnc = storage.crypto.encrypt(byteArrayOf((if (updateMap) 1 else 0).toByte()), storage.key)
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
			e.putString("updateMap" + "", encrypted)
			e.commit()
		}

		e.apply()
	}

	fun setUserName(userName: String?) {

		val e = storage.preferences.edit()

		// A null name removes the stored entry instead of writing an encrypted empty value.
		if (userName != null) {
			var result: ByteArray? = null
			try {
				val resultEnc = storage.crypto.encrypt(userName.toByteArray(), storage.key)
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
				e.putString("userName" + "", encrypted)
				e.commit()
			}
		} else {
			e.remove("userName" + "")
		}

		e.apply()
	}

	companion object {
		/**
		 * Empty pieces add nothing, so "3,,7" gives [3, 7]; pieces are not trimmed, so " 7" throws
		 * NumberFormatException.
		 */
		fun parseIntList(text: String): ArrayList<Int> {
			val list = ArrayList<Int>()
			if (text.isNotEmpty()) {
				for (idText in text.split(",")) {
					if (idText.isNotEmpty()) {
						list.add(Integer.parseInt(idText))
					}
				}
			}

			return list
		}

		fun joinIntList(list: ArrayList<Int>): String {
			val builder = StringBuilder()
			// Every element is followed by a comma, including the last one; an empty list yields
			// empty text.
			for (idx in list.indices) {
				builder.append(list[idx]).append(",")
			}

			return builder.toString()
		}
	}
}
