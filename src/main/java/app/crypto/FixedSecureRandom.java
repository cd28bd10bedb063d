/*
 * A SecureRandom whose nextBytes first calls SecureRandomFix.tryApplyFixes under the instance
 * lock, then fills the array through the standard implementation.
 */
package app.crypto;

import com.facebook.android.crypto.keychain.SecureRandomFix;

import java.security.SecureRandom;

public final class FixedSecureRandom extends SecureRandom {
    @Override // java.security.SecureRandom, java.util.Random
    public final synchronized void nextBytes(byte[] bArr) {
        SecureRandomFix.tryApplyFixes();
        super.nextBytes(bArr);
    }
}
