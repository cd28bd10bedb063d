package com.lantefen.troyhce;

/**
 * The mode of the request the library is waiting on; ModeController$3, its watchdog, reads it when
 * the wait for the wallet token runs out.
 */
final class ModeController {
    static String key;

    private ModeController() {
    }
}
