// Stand-in for Facebook Conceal's KeyChainException (com.facebook.conceal:conceal; its native part cannot
// load on the JVM, so the called Conceal classes are stand-ins).
package com.facebook.crypto.exception;

public class KeyChainException extends Exception {
    public KeyChainException(String message) {
        super(message);
    }

    public KeyChainException(String message, Throwable cause) {
        super(message, cause);
    }
}
