package com.lantefen.mobil.bexflowsdk.n.bexdomain.password;

import org.parceler.Parcel;

/** Payload of the completed password reset. */
@Parcel
public class ResetPasswordCompleteData {
    /**
     * There is no setter; only the reply's deserialization fills the status.
     */
    private String status;

    public String getStatus() {
        return status;
    }
}
