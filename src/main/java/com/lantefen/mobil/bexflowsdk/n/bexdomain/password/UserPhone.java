/*
 * Pairs a phone string with an encrypt string; it is Serializable so it can sit inside
 * Serializable holders, and the class does not relate the two values to each other.
 */
package com.lantefen.mobil.bexflowsdk.n.bexdomain.password;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class UserPhone implements Serializable {

    private String encrypt;
    private String phone;

    public String getEncrypt() {
        return encrypt;
    }

    public String getPhone() {
        return phone;
    }

    public void setEncrypt(String encrypt) {
        this.encrypt = encrypt;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
