package com.lantefen.mobil.bexflowsdk.n.bexrequests;

import org.parceler.Parcel;

/** Body of the SDK call that sends code. */
@Parcel
public class OtpVerifyRequest {
    private String code;

    /**
     * The body of both card verify and register-and-add verify.
     */
    public OtpVerifyRequest(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
