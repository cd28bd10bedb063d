/*
 * Holds an id, a path, a token and a RegisterReply, in the same shape as LoginData; RegisterData
 * keeps two of these as left and right.
 */
package com.lantefen.mobil.bexflowsdk.n.bexdomain.register;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class BaseData implements Serializable {

    private String id;
    private String path;
    /**
     * A RegisterReply; it must stay Serializable for this class to serialize.
     */
    private RegisterReply reply;
    /**
     * Stored as given, with no format or null checks.
     */
    private String token;

    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public RegisterReply getReply() {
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

    public void setReply(RegisterReply reply) {
        this.reply = reply;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
