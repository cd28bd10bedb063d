// Stand-in for Facebook Conceal's CryptoInitializationException (com.facebook.conceal:conceal; its native
// part cannot load on the JVM, so the called Conceal classes are stand-ins).
package com.facebook.crypto.exception;

public class CryptoInitializationException extends Exception {
    public CryptoInitializationException(Throwable cause) {
        super(cause);
    }
}
