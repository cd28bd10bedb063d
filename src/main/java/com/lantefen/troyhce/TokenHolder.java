package com.lantefen.troyhce;

/**
 * The wallet token that a server push hands to the library, and the end of the wait for it
 * (ModeController$3 polls the token and calls complete when the wait is over).
 */
final class TokenHolder {
    static volatile String token;
    private static boolean completed;

    private TokenHolder() {
    }

    static synchronized void complete() {
        completed = true;
        TokenHolder.class.notifyAll();
    }
}
