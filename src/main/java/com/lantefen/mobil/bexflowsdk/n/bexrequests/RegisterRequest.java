package com.lantefen.mobil.bexflowsdk.n.bexrequests;

import java.io.Serializable;

import org.parceler.Parcel;

/** The register form: user name (e-mail), password, TCKN or passport number, phone and the consents. */
@Parcel
public class RegisterRequest implements Serializable {
    private String name;
    private String password;
    /**
     * Holds a TCKN or a passport number; turkishCitizen tells which of the two it is.
     */
    private String tckn;
    private String phone;
    private boolean turkishCitizen;
    private boolean termsAccepted;
    private boolean campaign;

    /**
     * The three trailing booleans are positional, so swapping termsAccepted and campaign still
     * compiles and silently sends the wrong consents.
     */
    public RegisterRequest(String name, String password, String tckn, String phone, boolean turkishCitizen,
        boolean termsAccepted, boolean campaign) {
        this.name = name;
        this.password = password;
        this.tckn = tckn;
        this.phone = phone;
        this.turkishCitizen = turkishCitizen;
        this.termsAccepted = termsAccepted;
        this.campaign = campaign;
    }

    /** Whether the user accepted commercial communication (campaigns). */
    public boolean isCampaign() {
        return campaign;
    }
}
