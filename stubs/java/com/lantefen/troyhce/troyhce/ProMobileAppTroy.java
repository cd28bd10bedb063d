package com.lantefen.troyhce.troyhce;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the HCE engine's native cryptogram routine. The real one MACs the input with the
 * card's limited-use key from the token server, which is not available; this one MACs it with a
 * fixed stand-in key (HmacSHA256, first 8 bytes) into Transient.applicationCryptogram.
 */
public final class ProMobileAppTroy {
    private static final byte[] STAND_IN_KEY = "troyhce-stand-in-key".getBytes();

    private ProMobileAppTroy() {
    }

    public static void generateCryptogram(byte[] input, short length) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(STAND_IN_KEY, "HmacSHA256"));
            mac.update(input, 0, length);
            System.arraycopy(mac.doFinal(), 0, Transient.applicationCryptogram, 0, 8);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
