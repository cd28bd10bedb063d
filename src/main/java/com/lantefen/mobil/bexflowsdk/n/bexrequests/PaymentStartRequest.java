/*
 * Holds a card id, an extra string and a retry flag for a payment start call, as a mutable object
 * that is both Serializable and @Parcel.
 */
package com.lantefen.mobil.bexflowsdk.n.bexrequests;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class PaymentStartRequest implements Serializable
{
    private String cardId;
    /**
     * Stored as given; this class places no format on it.
     */
    private String extra;
    private boolean retry;

    public PaymentStartRequest(String cardId, String extra, boolean retry) {
        this.cardId = cardId;
        this.extra = extra;
        this.retry = retry;
    }

    public String getCardId() {
        return cardId;
    }

    public String getExtra() {
        return extra;
    }

    public boolean isRetry() {
        return retry;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setRetry(boolean retry) {
        this.retry = retry;
    }
}
