/*
 * Holds an OTP verification result: a status, error text, a nonce, whether a nonce is present, and
 * a reachedLimit flag.
 */
package com.lantefen.mobil.bexflowsdk.n.bexdomain.payment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class OTPVerifyData implements Serializable {

    private String error;
    /**
     * Kept separate from nonceAvailable; nothing in this class makes one follow the other.
     */
    private String nonce;
    /**
     * Gson reads and writes this field under the JSON key "isNonce", so renaming the Java field
     * leaves the JSON key unchanged, while editing the annotation changes it.
     */
    @SerializedName("isNonce")
    private boolean nonceAvailable;
    private boolean reachedLimit;

    private String status;

    public String getError() {
        return error;
    }

    public String getNonce() {
        return nonce;
    }

    public String getStatus() {
        return status;
    }

    public boolean isNonceAvailable() {
        return nonceAvailable;
    }

    public boolean isReachedLimit() {
        return reachedLimit;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setNonceAvailable(boolean nonceAvailable) {
        this.nonceAvailable = nonceAvailable;
    }

    public void setReachedLimit(boolean reachedLimit) {
        this.reachedLimit = reachedLimit;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
