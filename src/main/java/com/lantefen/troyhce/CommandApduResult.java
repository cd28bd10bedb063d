/*
 * ProMobileResult subtype holding a result code and description; the third constructor copies both
 * values from an existing result.
 */
package com.lantefen.troyhce;

public class CommandApduResult extends ProMobileResult {
    public CommandApduResult() {
    }

    public CommandApduResult(String resultCode, String resultDescription) {
        super(resultCode, resultDescription);
    }

    public CommandApduResult(ProMobileResult proMobileResult) {
        super(proMobileResult.getResultCode(), proMobileResult.getResultDescription());
    }
}
