package com.lantefen.mobil.bexflowsdk.n.bexdomain.register;

import java.io.Serializable;

import org.parceler.Parcel;

/** The merchant of the ticket: id, name and logo. */
@Parcel
public class MerchantProfile implements Serializable {
    /**
     * All fields are read-only here; they come only from the deserialized reply.
     */
    private String id;
    private String name;
    private String logoUrl;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogoUrl() {
        return logoUrl;
    }
}
