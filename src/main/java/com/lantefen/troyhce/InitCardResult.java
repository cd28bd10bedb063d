/*
 * Card-initialization result adding a cardID string to ProMobileResult, set by setCardID or the
 * copying constructor. The getter and setter also rewrite two static counters, modulo 128, that
 * all instances share.
 */
package com.lantefen.troyhce;

public class InitCardResult extends ProMobileResult {
    private static int callCounter = 1;
    private static int callState = 0;
    private String cardID;

    public InitCardResult() {
        super();
    }

    public String getCardID() {
        int state = callState;
        int masked = state & 0x1b;
        int merged = (state ^ 0x1b) | masked;
        // 2(s | 0x1b) − (s ^ 0x1b) equals s + 27; with callState at 0, next is 27.
        int next = ((masked | merged) << 1) - (merged ^ masked);
        callCounter = next % 128;
        if (next % 2 != 0) {
            String cardID = this.cardID;
            int counter = callCounter;
            int common = counter & 0x53;
            // Equals counter ^ 0x53, the bits set in only one operand.
            int differing = (counter | 0x53) & ~common;
            int carry = common << 1;
            // Adds the XOR part and the shifted shared bits, so sum is counter + 83.
            int sum = (differing & carry) + (differing | carry);
            callState = sum % 128;
            if (sum % 2 == 0) {
                return cardID;
            }
            throw null;
        }
        throw null;
    }

    public void setCardID(String cardID) {
        int counter = callCounter;
        // Overwritten at the end of this method.
        callState = (counter + 119) % 128;
        this.cardID = cardID;
        int common = counter & 0x55;
        int doubled = ((counter ^ 0x55) | common) << 1;
        int negated = -((counter | 0x55) & ~common);
        // doubled is 2(c | 0x55) and negated is −(c ^ 0x55), so this stores (c + 85) % 128.
        callState = (((doubled | negated) << 1) - (doubled ^ negated)) % 128;
    }

    public InitCardResult(String result, String description) {
        super(result, description);
    }

    /**
     * Copies code and description through the getters and stores the card ID; result data is not
     * copied.
     */
    public InitCardResult(ProMobileResult proMobileResult, String cardID) {
        super(proMobileResult.getResultCode(), proMobileResult.getResultDescription());
        this.cardID = cardID;
    }

    public InitCardResult(ProMobileResult proMobileResult) {
        super(proMobileResult.getResultCode(), proMobileResult.getResultDescription());
    }
}
