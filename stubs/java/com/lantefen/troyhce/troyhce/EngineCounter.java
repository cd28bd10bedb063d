package com.lantefen.troyhce.troyhce;

/**
 * Stand-in for the HCE engine's hidden counter source (Base.lock): Constants() answers 129 and
 * setEnabledCipherSuites() the application transaction counter.
 */
public final class EngineCounter {
    private short atc = 1;

    public EngineCounter() {
    }

    public short Constants() {
        return 129;
    }

    public short setEnabledCipherSuites() {
        return atc;
    }
}
