/*
 * Gathers the state of a password-reset choice: email and SMS destinations with their ids and sent
 * flags, a list of user phones, a status, a user id and a tcknNotMandatory flag. Each field has a
 * plain getter and setter with no cross-checks, so emailSent can be true while email is null.
 */
package com.lantefen.mobil.bexflowsdk.n.bexdomain.password;

import org.parceler.Parcel;

@Parcel
public class PasswordResetTypeData {

    private String email;
    private String emailId;
    /**
     * Defaults to false, and it is set independently of emailId.
     */
    private boolean emailSent;
    /**
     * Holds UserPhone entries, each with a phone value and an encrypt value; the array is shared
     * by reference.
     */
    private UserPhone[] phoneList;
    private String phoneNumber;
    private String smsId;
    /**
     * Like emailSent, this is false until set and is not tied to smsId.
     */
    private boolean smsSent;
    private String status;
    /**
     * Defaults to false until set.
     */
    private boolean tcknNotMandatory;
    private String userId;

    public String getEmail() {
        return email;
    }

    public String getEmailId() {
        return emailId;
    }

    public UserPhone[] getPhoneList() {
        return phoneList;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getSmsId() {
        return smsId;
    }

    public String getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isEmailSent() {
        return emailSent;
    }

    public boolean isSmsSent() {
        return smsSent;
    }

    public boolean isTcknNotMandatory() {
        return tcknNotMandatory;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setEmailSent(boolean emailSent) {
        this.emailSent = emailSent;
    }

    public void setPhoneList(UserPhone[] phoneList) {
        this.phoneList = phoneList;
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

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTcknNotMandatory(boolean tcknNotMandatory) {
        this.tcknNotMandatory = tcknNotMandatory;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
