package com.lantefen.troyhce;

public class OnTokenRefreshResult extends ProMobileResult {
    public OnTokenRefreshResult() {
        super();
    }

    public OnTokenRefreshResult(String result, String description) {
        super(result, description);
    }

    public OnTokenRefreshResult(ProMobileResult proMobileResult) {
        super(proMobileResult.getResultCode(), proMobileResult.getResultDescription());
    }
}
