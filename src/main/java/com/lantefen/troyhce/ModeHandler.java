package com.lantefen.troyhce;

/** Ends a request of the default mode whose wait for the wallet token ran out. */
final class ModeHandler {
    private ModeHandler() {
    }

    static void handle() {
        Engine.report("ProMobile: no wallet token for the request of mode " + ModeController.key);
    }
}
