/*
 * Supplies a cipher key and IVs for one cipher id, keeping the key in SharedPreferences. The
 * preferences file is "crypto" for id 1, and "crypto." plus ParcelWriter's name for the id
 * otherwise. getKey reads the Base64 key once per instance, or generates a random one and commits
 * it on first use. generateIv draws 12 new random bytes on each call.
 */
package app.crypto;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.facebook.crypto.exception.KeyChainException;

import keychain.KeyChain;

import parcels.ParcelWriter;

public final class SharedPrefsKeyChain implements KeyChain {
    public final int cipherId;

    public final SharedPreferences prefs;

    public final FixedSecureRandom random;
    public byte[] cipherKey;
    public boolean keyLoaded;

    public SharedPrefsKeyChain(Context context, int cipherId) {
        this.prefs = context.getSharedPreferences(cipherId == 1 ? "crypto" : "crypto.".concat(ParcelWriter.nameOf(cipherId)), 0);
        this.random = new FixedSecureRandom();
        this.cipherId = cipherId;
    }

    @Override
    public final byte[] generateIv() throws KeyChainException {
        int i = this.cipherId;
        ParcelWriter.checkCipher(i);
        byte[] bArr = new byte[12];
        this.random.nextBytes(bArr);
        return bArr;
    }

    @Override
    public final synchronized byte[] getKey() throws KeyChainException {
        // After the first call, keyLoaded short-circuits to the cached array. Because the method
        // is synchronized, two first calls on one instance cannot both generate and store
        // different keys.
        if (!this.keyLoaded) {
            // The stored key's length is not checked against keyLength; only a newly generated key
            // uses it.
            int i = ParcelWriter.keyLength(this.cipherId);
            SharedPreferences prefs = this.prefs;
            String string = prefs.getString("cipher_key", null);
            byte[] bytes;
            if (string == null) {
                bytes = new byte[i];
                this.random.nextBytes(bytes);
                SharedPreferences.Editor edit = prefs.edit();
                edit.putString("cipher_key", Base64.encodeToString(bytes, 0));
                // commit writes synchronously, so the key is persisted before it is returned. Its
                // boolean result is ignored, so a failed write goes unnoticed here.
                edit.commit();
            } else {
                bytes = Base64.decode(string, 0);
            }
            this.cipherKey = bytes;
        }
        this.keyLoaded = true;
        return this.cipherKey;
    }
}
