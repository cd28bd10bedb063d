package com.lantefen.mobil.bexflowsdk.n.bexrequests;

import org.parceler.Parcel;

/** Body of the SDK call that sends code. */
@Parcel
public class PaymentVerifyRequest {
    private String code;

    /**
     * Same shape as OtpVerifyRequest, but RFM uses it only for payment verify.
     */
    public PaymentVerifyRequest(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
