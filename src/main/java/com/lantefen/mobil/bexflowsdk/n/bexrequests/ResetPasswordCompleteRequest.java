/*
 * Gathers six strings for a reset-password complete call: notificationId, newPassword, tckn,
 * userId, userIdentifier and code. It is a mutable @Parcel object with a getter and setter per
 * field, and unlike several sibling requests it does not implement Serializable.
 */
package com.lantefen.mobil.bexflowsdk.n.bexrequests;

import org.parceler.Parcel;

@Parcel
public class ResetPasswordCompleteRequest
{
    private String notificationId;

    private String newPassword;

    private String tckn;

    private String userId;

    private String userIdentifier;

    private String code;

    /**
     * All six parameters are strings, so arguments given in the wrong order still compile; the
     * order is notificationId, newPassword, tckn, userId, userIdentifier, code, and none is
     * checked for null or empty.
     */
    public ResetPasswordCompleteRequest(String notificationId, String newPassword, String tckn, String userId, String userIdentifier, String code) {
        this.notificationId = notificationId;
        this.newPassword = newPassword;
        this.tckn = tckn;
        this.userId = userId;
        this.userIdentifier = userIdentifier;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public String getTckn() {
        return tckn;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserIdentifier() {
        return userIdentifier;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public void setTckn(String tckn) {
        this.tckn = tckn;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }

}
