/*
 * Groups six values for a card-add start call: cardFirst6, cardLast4, cvv and citizenId as
 * strings, plus the tcCitizen and retry flags. It implements Serializable and is marked @Parcel,
 * and every field has a getter and setter, so a caller can change any value after construction.
 */
package com.lantefen.mobil.bexflowsdk.n.bexrequests;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class CardAddStartRequest implements Serializable
{
    /**
     * Strings are stored exactly as passed, with no length, digit or null check, so any size the
     * names suggest is up to the caller.
     */
    private String cardFirst6;
    private String cardLast4;
    private String cvv;
    private String citizenId;
    private boolean tcCitizen;
    private boolean retry;

    public CardAddStartRequest(String cardFirst6, String cardLast4, String cvv, String citizenId, boolean tcCitizen, boolean retry) {
        this.cardFirst6 = cardFirst6;
        this.cardLast4 = cardLast4;
        this.cvv = cvv;
        this.citizenId = citizenId;
        this.tcCitizen = tcCitizen;
        this.retry = retry;
    }

    public String getCardFirst6() {
        return cardFirst6;
    }

    public String getCardLast4() {
        return cardLast4;
    }

    public String getCitizenId() {
        return citizenId;
    }

    public String getCvv() {
        return cvv;
    }

    public boolean isRetry() {
        return retry;
    }

    public boolean isTcCitizen() {
        return tcCitizen;
    }

    public void setCardFirst6(String cardFirst6) {
        this.cardFirst6 = cardFirst6;
    }

    public void setCardLast4(String cardLast4) {
        this.cardLast4 = cardLast4;
    }

    public void setCitizenId(String citizenId) {
        this.citizenId = citizenId;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public void setRetry(boolean retry) {
        this.retry = retry;
    }

    public void setTcCitizen(boolean tcCitizen) {
        this.tcCitizen = tcCitizen;
    }
}
