/*
 * Holds a short ticket id and a page string as a mutable request object; unlike
 * CancelAfterLoginRequest it carries ticketShortId rather than ticketId, and it is both
 * Serializable and @Parcel.
 */
package com.lantefen.mobil.bexflowsdk.n.bexrequests;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class CancelBeforeLoginRequest implements Serializable {

    private String ticketShortId;
    private String page;

    public CancelBeforeLoginRequest(String ticketShortId, String page) {
        this.ticketShortId = ticketShortId;
        this.page = page;
    }

    public String getPage() {
        return page;
    }

    public String getTicketShortId() {
        return ticketShortId;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setTicketShortId(String ticketShortId) {
        this.ticketShortId = ticketShortId;
    }
}
