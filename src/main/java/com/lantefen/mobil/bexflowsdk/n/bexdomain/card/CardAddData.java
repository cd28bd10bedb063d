/*
 * Bean for a card-add step's response: an id, a path, a token, and the one-time-code details in
 * reply. It can be parcelled by Parceler or serialized by Java.
 */
package com.lantefen.mobil.bexflowsdk.n.bexdomain.card;

import com.lantefen.mobil.bexflowsdk.n.bexdomain.OTP;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class CardAddData implements Serializable{

    private String id;
    private String path;
    private String token;
    /**
     * Reply is declared as OTP, so a mapper that works from the declared type builds a plain OTP,
     * and OtpPS fields are not filled.
     */
    private           OTP reply;

    public CardAddData() {
    }

    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public OTP getReply() {
        return reply;
    }

    public String getToken() {
        return token;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setReply(OTP reply) {
        this.reply = reply;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
