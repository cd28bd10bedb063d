/*
 * Holds a phone number, an SMS id, a sent flag and a user id, which is the SMS subset of
 * PasswordResetTypeData's fields; unlike several classes in this package, it is not Serializable.
 */
package com.lantefen.mobil.bexflowsdk.n.bexdomain.password;

import org.parceler.Parcel;

@Parcel
public class ResetPasswordPhoneData {

    private String phoneNumber;
    private String smsId;
    private boolean smsSent;
    private String userId;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getSmsId() {
        return smsId;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isSmsSent() {
        return smsSent;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setSmsId(String smsId) {
        this.smsId = smsId;
    }

    public void setSmsSent(boolean smsSent) {
        this.smsSent = smsSent;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
