package com.lantefen.mobil.bexflowsdk.n.bexrequests;

import org.parceler.Parcel;

/** Body of the SDK call that sends merchantId. */
@Parcel
public class CardListRequest {
    /**
     * Sent as the request body; the token travels separately as a header.
     */
    private String merchantId;

    public CardListRequest(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantId() {
        return merchantId;
    }
}
