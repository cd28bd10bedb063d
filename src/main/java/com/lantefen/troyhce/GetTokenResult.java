/*
 * Token-count result that adds a tokenCount string to ProMobileResult, set by setTokenCount or the
 * copying constructor.
 */
package com.lantefen.troyhce;

public class GetTokenResult extends ProMobileResult {
    /**
     * Static, so every instance shares these counters.
     */
    private static int callCounter = 1;
    private static int callState;
    private String tokenCount;

    public GetTokenResult() {
        super();
    }

    public String getTokenCount() {
        int counter = callCounter;
        // (c & 0x25) + (c | 0x25) equals c + 37; with callCounter at 1 this gives 38.
        callState = ((counter & 0x25) + (counter | 0x25)) % 128;
        String tokenCount = this.tokenCount;
        // Simplifies to callCounter + 21.
        int next = counter + 23 - 1 + 0 - 1;
        callState = next % 128;
        if (next % 2 == 0) {
            return tokenCount;
        }
        throw null;
    }

    public void setTokenCount(String tokenCount) {
        int state = callState;
        // (s ^ 0x67) + ((s & 0x67) << 1) equals s + 103.
        callCounter = ((state ^ 0x67) + ((state & 0x67) << 1)) % 128;
        this.tokenCount = tokenCount;
        int counter = callCounter;
        int common = counter & 0x57;
        // (c ^ 0x57) | (c & 0x57) is c | 0x57, so this sets callState to (c + 87) % 128.
        callState = (common + ((counter ^ 0x57) | common)) % 128;
    }

    public GetTokenResult(String result, String description) {
        super(result, description);
    }

    public GetTokenResult(ProMobileResult proMobileResult, String tokenCount) {
        super(proMobileResult.getResultCode(), proMobileResult.getResultDescription());
        this.tokenCount = tokenCount;
    }

    public GetTokenResult(ProMobileResult proMobileResult) {
        super(proMobileResult.getResultCode(), proMobileResult.getResultDescription());
    }
}
