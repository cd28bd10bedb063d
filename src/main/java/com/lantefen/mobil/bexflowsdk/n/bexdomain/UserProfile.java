package com.lantefen.mobil.bexflowsdk.n.bexdomain;

import java.io.Serializable;

import org.parceler.Parcel;

/** The logged-in user as the login and card-list replies give it. */
@Parcel
public class UserProfile implements Serializable {
    /**
     * The class has no setters and no constructor taking arguments, so its fields are only filled
     * by deserialization of the reply.
     */
    private String userId;
    private String name;
    private String surname;
    private String citizenId;
    /** 0: free choice, 1: Turkish citizen, 2: customer number only. */
    private int citizenType;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getSurname() {
        return surname;
    }

    public String getCitizenId() {
        return citizenId;
    }

    public int getCitizenType() {
        return citizenType;
    }
}
