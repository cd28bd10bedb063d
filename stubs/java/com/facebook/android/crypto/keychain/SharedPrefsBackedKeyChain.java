// Stand-in for Facebook Conceal's SharedPrefsBackedKeyChain (com.facebook.conceal:conceal): a random key made
// once and kept Base64 in the shared preferences "crypto" (or "crypto.<config>"), new random IVs.
package com.facebook.android.crypto.keychain;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.facebook.crypto.CryptoConfig;
import com.facebook.crypto.exception.KeyChainException;
import com.facebook.crypto.keychain.KeyChain;

import java.security.SecureRandom;

public class SharedPrefsBackedKeyChain implements KeyChain {
    private static final String CIPHER_KEY_PREF = "cipher_key";

    private final SharedPreferences prefs;
    private final CryptoConfig config;
    private final SecureRandom random = new SecureRandom();
    private byte[] cipherKey;

    public SharedPrefsBackedKeyChain(Context context, CryptoConfig config) {
        String name = config == CryptoConfig.KEY_128 ? "crypto" : "crypto." + config.name();
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        this.config = config;
    }

    @Override
    public synchronized byte[] getCipherKey() throws KeyChainException {
        if (cipherKey == null) {
            String stored = prefs.getString(CIPHER_KEY_PREF, null);
            if (stored != null) {
                cipherKey = Base64.decode(stored, Base64.DEFAULT);
            } else {
                cipherKey = new byte[config.keyLength];
                random.nextBytes(cipherKey);
                if (!prefs.edit().putString(CIPHER_KEY_PREF, Base64.encodeToString(cipherKey, Base64.DEFAULT)).commit()) {
                    throw new KeyChainException("Could not save the cipher key");
                }
            }
        }
        return cipherKey;
    }

    @Override
    public byte[] getNewIV() {
        byte[] iv = new byte[config.ivLength];
        random.nextBytes(iv);
        return iv;
    }
}
