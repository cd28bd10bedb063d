/*
 * HCE-deletion result adding nothing to ProMobileResult; copying keeps code and description, not
 * result data.
 */
package com.lantefen.troyhce;

public class DeleteHCEResult extends ProMobileResult {
    public DeleteHCEResult() {
        super();
    }

    public DeleteHCEResult(String result, String description) {
        super(result, description);
    }

    public DeleteHCEResult(ProMobileResult proMobileResult) {
        super(proMobileResult.getResultCode(), proMobileResult.getResultDescription());
    }
}
