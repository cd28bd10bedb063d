/*
 * Carries a login result made of an id, a path, a token and a nested LoginReply; because the class
 * is Serializable, LoginReply and everything it holds must also be serializable for Java
 * serialization to succeed.
 */
package com.lantefen.mobil.bexflowsdk.n.bexdomain.login;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class LoginData implements Serializable {

    private String id;
    private String path;
    private LoginReply reply;
    private String token;

    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public LoginReply getReply() {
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

    public void setReply(LoginReply reply) {
        this.reply = reply;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
