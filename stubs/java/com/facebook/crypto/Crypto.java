// Stand-in for Facebook Conceal's Crypto (com.facebook.conceal:conceal). Conceal's native AES-GCM cannot load
// on the JVM, so this does the same with javax.crypto: AES-GCM with the key from its KeyChain, a new IV per
// message and the entity as associated data. Layout as in Conceal: version, cipher id, IV, cipher text + tag.
package com.facebook.crypto;

import com.facebook.crypto.exception.CryptoInitializationException;
import com.facebook.crypto.exception.KeyChainException;
import com.facebook.crypto.keychain.KeyChain;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Crypto {
    private static final byte VERSION = 1;

    private final KeyChain keyChain;
    private final CryptoConfig config;

    public Crypto(KeyChain keyChain, CryptoConfig config) {
        this.keyChain = keyChain;
        this.config = config;
    }

    /** AES-GCM is always present in javax.crypto. */
    public boolean isAvailable() {
        return true;
    }

    public byte[] encrypt(byte[] plainText, Entity entity)
            throws KeyChainException, CryptoInitializationException, IOException {
        byte[] iv = keyChain.getNewIV();
        Cipher cipher = cipher(Cipher.ENCRYPT_MODE, iv, entity);
        try {
            byte[] sealed = cipher.doFinal(plainText);
            return ByteBuffer.allocate(2 + iv.length + sealed.length)
                    .put(VERSION).put(config.cipherId).put(iv).put(sealed).array();
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    public byte[] decrypt(byte[] cipherText, Entity entity)
            throws KeyChainException, CryptoInitializationException, IOException {
        if (cipherText.length < 2 + config.ivLength + config.tagLength
                || cipherText[0] != VERSION || cipherText[1] != config.cipherId) {
            throw new IOException("Unexpected crypto header");
        }
        byte[] iv = new byte[config.ivLength];
        System.arraycopy(cipherText, 2, iv, 0, iv.length);
        Cipher cipher = cipher(Cipher.DECRYPT_MODE, iv, entity);
        try {
            return cipher.doFinal(cipherText, 2 + iv.length, cipherText.length - 2 - iv.length);
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private Cipher cipher(int mode, byte[] iv, Entity entity) throws KeyChainException, CryptoInitializationException {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(mode, new SecretKeySpec(keyChain.getCipherKey(), "AES"), new GCMParameterSpec(config.tagLength * 8, iv));
            cipher.updateAAD(new byte[]{VERSION, config.cipherId});
            cipher.updateAAD(entity.getBytes());
            return cipher;
        } catch (GeneralSecurityException e) {
            throw new CryptoInitializationException(e);
        }
    }
}
