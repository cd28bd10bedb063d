/*
 * Holds a ticket id and a page string as a mutable request object, usable with Java serialization
 * and, through @Parcel, with Parceler-generated Parcelable code.
 */
package com.lantefen.mobil.bexflowsdk.n.bexrequests;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class CancelAfterLoginRequest implements Serializable {

    private String ticketId;
    private String page;

    /**
     * Both values are kept as given, null included.
     */
    public CancelAfterLoginRequest(String ticketId, String page) {
        this.ticketId = ticketId;
        this.page = page;
    }

    public String getPage() {
        return page;
    }

    public String getTicketId() {
        return ticketId;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }
}
