package securestore

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import com.facebook.android.crypto.keychain.AndroidConceal
import com.facebook.android.crypto.keychain.SharedPrefsBackedKeyChain
import com.facebook.crypto.Crypto
import com.facebook.crypto.CryptoConfig
import com.facebook.crypto.Entity

/**
 * Key/value store whose values are encrypted with Conceal and kept Base64 (NO_WRAP) in private
 * shared preferences. Keys stay plain. A value is read under its key, or else under the key with
 * the "_HBE" suffix that older entries carry.
 */
class EncryptedPrefs(context: Context) {

    @JvmField
    val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * The 256-bit key is kept by SharedPrefsBackedKeyChain, separately from PREFS_NAME.
     */
    @JvmField
    val crypto: Crypto = AndroidConceal.get()
        .createDefaultCrypto(SharedPrefsBackedKeyChain(context.applicationContext, CryptoConfig.KEY_256))

    /**
     * Values encrypted under one entity do not decrypt under another, so changing ENTITY_NAME
     * makes stored values unreadable.
     */
    @JvmField
    val key: Entity = Entity.create(ENTITY_NAME)

    /**
     * The same Entity object as key.
     */
    @JvmField
    val entity: Entity = key

    private fun decrypt(name: String): ByteArray? {
        // The plain key wins; the "_HBE" entry is read only when the plain key is absent.
        val stored = preferences.getString(name, null)
            ?: preferences.getString(name + SUFFIX, null)
            ?: return null
        // A bad Base64 value or a failed decryption returns null, the same as a missing value.
        return try {
            crypto.decrypt(Base64.decode(stored, Base64.NO_WRAP), key)
        } catch (e: Exception) {
            null
        }
    }

    /** The decrypted value, or "" when there is none. */
    fun getString(name: String): String = decrypt(name)?.let { String(it) } ?: ""

    /** Booleans are stored as one encrypted byte: 1 for true. */
    fun getBoolean(name: String, defValue: Boolean): Boolean {
        val bytes = decrypt(name) ?: return defValue
        // Only a single byte 1 is true. A value written by putString("1") is the byte 0x31, so it
        // reads as false.
        return bytes.size == 1 && bytes[0] == 1.toByte()
    }

    /** -1 when nothing is stored. */
    fun getInt(name: String): Int = getString(name).toIntOrNull() ?: -1

    inner class Editor {
        /**
         * Changes stay pending until commit or apply.
         */
        private val editor: SharedPreferences.Editor = preferences.edit()

        private fun put(name: String, bytes: ByteArray): Editor {
            try {
                // When encryption fails, the error is logged and the entry is left as it was, but
                // chaining continues.
                editor.putString(name, Base64.encodeToString(crypto.encrypt(bytes, key), Base64.NO_WRAP))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return this
        }

        /**
         * Null is stored as an empty value, which getString also reads back as "".
         */
        fun putString(name: String, value: String?): Editor = put(name, (value ?: "").toByteArray())

        fun putBoolean(name: String, value: Boolean): Editor =
            put(name, byteArrayOf(if (value) 1 else 0))

        /**
         * Stored as decimal text, e.g. 42 → "42"; getInt parses it back.
         */
        fun putInt(name: String, value: Int): Editor = put(name, value.toString().toByteArray())

        fun remove(name: String): Editor {
            editor.remove(name)
            // Both forms are removed, so the older suffixed entry cannot come back through the
            // read fallback.
            editor.remove(name + SUFFIX)
            return this
        }

        /**
         * Writes synchronously and reports success; apply writes in the background and reports
         * nothing.
         */
        fun commit(): Boolean = editor.commit()

        fun apply() = editor.apply()
    }

    companion object {
        private const val PREFS_NAME = "bex_secure_prefs"
        private const val ENTITY_NAME = "bex_entity"
        private const val SUFFIX = "_HBE"
    }
}
