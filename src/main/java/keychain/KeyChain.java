package keychain;

import com.facebook.crypto.exception.KeyChainException;

/** A source of the cipher key and of fresh IVs (SharedPrefsKeyChain keeps them in the preferences). */
public interface KeyChain {
    /**
     * Both methods may throw KeyChainException when the key or the IV cannot be produced.
     */
    byte[] getKey() throws KeyChainException;

    byte[] generateIv() throws KeyChainException;
}
