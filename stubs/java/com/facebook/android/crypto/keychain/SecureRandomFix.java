// Stand-in for Facebook Conceal's SecureRandomFix (com.facebook.conceal:conceal). Its fix patches the PRNG of
// old Android releases (4.3 and below); the JVM's SecureRandom needs none, so there is nothing to apply.
package com.facebook.android.crypto.keychain;

public final class SecureRandomFix {
    private SecureRandomFix() {
    }

    public static void tryApplyFixes() {
    }
}
