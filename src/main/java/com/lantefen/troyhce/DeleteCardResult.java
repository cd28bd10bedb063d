/*
 * Card-deletion result adding nothing to ProMobileResult; copying keeps code and description, not
 * result data.
 */
package com.lantefen.troyhce;

public class DeleteCardResult extends ProMobileResult {
    public DeleteCardResult() {
        super();
    }

    public DeleteCardResult(String result, String description) {
        super(result, description);
    }

    public DeleteCardResult(ProMobileResult proMobileResult) {
        super(proMobileResult.getResultCode(), proMobileResult.getResultDescription());
    }
}
