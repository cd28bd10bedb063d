package com.lantefen.troyhce;

import com.lantefen.troyhce.troyhce.Base;
import com.lantefen.troyhce.troyhce.Globals;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * Stand-in for the HCE library's JNI class (the ProMobile native library, not in the tree and not
 * loadable on the JVM). r4 enciphers and r3 deciphers whole blocks, here with AES under a key made
 * once per process (the native key is not available); launch starts the card engine.
 */
public final class ProMobileHCE {
    private static SecretKey key;

    private ProMobileHCE() {
    }

    private static synchronized byte[] run(int mode, byte[] data) {
        try {
            if (key == null) {
                KeyGenerator generator = KeyGenerator.getInstance("AES");
                generator.init(128);
                key = generator.generateKey();
            }
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(mode, key);
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static byte[] r4(byte[] data) {
        return run(Cipher.ENCRYPT_MODE, data);
    }

    public static byte[] r3(byte[] data) {
        return run(Cipher.DECRYPT_MODE, data);
    }

    public static void launch() {
        if (Globals.appCurr == null) {
            Globals.appCurr = new Base();
        }
    }
}
