package com.lantefen.troyhce;

public class InitHCEResult extends ProMobileResult {
    public InitHCEResult() {
        super();
    }

    public InitHCEResult(String result, String description) {
        super(result, description);
    }

    public InitHCEResult(ProMobileResult proMobileResult) {
        super(proMobileResult.getResultCode(), proMobileResult.getResultDescription());
    }
}
