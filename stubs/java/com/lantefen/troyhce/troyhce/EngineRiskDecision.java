package com.lantefen.troyhce.troyhce;

/**
 * Stand-in for the HCE engine's hidden card risk decision: 128 asks for an online cryptogram
 * (ARQC), which a contactless wallet card always does here.
 */
public final class EngineRiskDecision {
    private EngineRiskDecision() {
    }

    public static short CustomSSLSocketFactory$CustomSSLSocket() {
        return 128;
    }
}
