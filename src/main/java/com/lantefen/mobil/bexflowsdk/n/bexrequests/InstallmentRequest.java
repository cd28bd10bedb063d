package com.lantefen.mobil.bexflowsdk.n.bexrequests;

import org.parceler.Parcel;

/** Body of the SDK call that sends cardIds. */
@Parcel
public class InstallmentRequest {
    private String[] cardIds;

    /**
     * Keeps the caller's array itself, so later changes to it show up in the body.
     */
    public InstallmentRequest(String[] cardIds) {
        this.cardIds = cardIds;
    }

    public String[] getCardIds() {
        return cardIds;
    }
}
