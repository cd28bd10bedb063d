package com.lantefen.troyhce;

/** The library's shared objects: the local data store (LDE) it opened. */
final class Statics {
    static LDE ldeToken;

    private Statics() {
    }

    static LDE getLdeToken() {
        if (ldeToken == null) {
            throw new IllegalStateException("ProMobile: the local data store is not open");
        }
        return ldeToken;
    }
}
