package com.lantefen.mobil.bexflowsdk.n.bexresponses;

import com.lantefen.mobil.bexflowsdk.n.bexdomain.login.LoginData;

import org.parceler.Parcel;

/** Reply of the login with ticket. */
@Parcel
public class LoginResponse extends BaseResponse {
    private LoginData data;

    /**
     * Stays null unless the reply fills it, so check it before use.
     */
    public LoginData getData() {
        return data;
    }
}
