package com.lantefen.mobil.bexflowsdk.n.bexresponses;

import com.lantefen.mobil.bexflowsdk.n.bexdomain.register.RegisterData;

import org.parceler.Parcel;

/** Reply of the register call: the new user's (left) and the ticket's (right) path and token. */
@Parcel
public class RegisterResponse extends BaseResponse {
    private RegisterData data;

    /**
     * Stays null unless the reply fills it; it holds both the user's and the ticket's path and
     * token.
     */
    public RegisterData getData() {
        return data;
    }
}
