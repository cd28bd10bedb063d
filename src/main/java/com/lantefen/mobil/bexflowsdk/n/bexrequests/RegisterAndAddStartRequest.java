/*
 * Groups the values for a register-and-add start call: cardFirst6, cardLast4, cvv and an extra
 * string, plus isCampaign and retry flags. It shares its card fields with CardAddStartRequest but
 * has extra and isCampaign where that class has citizenId and tcCitizen. It is Serializable and
 * @Parcel, with a getter and setter for every field.
 */
package com.lantefen.mobil.bexflowsdk.n.bexrequests;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class RegisterAndAddStartRequest implements Serializable
{
    private String cardFirst6;
    private String cardLast4;
    private String cvv;
    private String extra;
    private boolean isCampaign;
    private boolean retry;

    public RegisterAndAddStartRequest(String cardFirst6, String cardLast4, String cvv, String extra, boolean isCampaign, boolean retry) {
        this.cardFirst6 = cardFirst6;
        this.cardLast4 = cardLast4;
        this.cvv = cvv;
        this.extra = extra;
        this.isCampaign = isCampaign;
        this.retry = retry;
    }

    public String getCardFirst6() {
        return cardFirst6;
    }

    public String getCardLast4() {
        return cardLast4;
    }

    public String getCvv() {
        return cvv;
    }

    public String getExtra() {
        return extra;
    }

    public boolean isCampaign() {
        return isCampaign;
    }

    public boolean isRetry() {
        return retry;
    }

    /**
     * The parameter is named campaign, so the plain assignment reaches the isCampaign field
     * without needing this; isCampaign() above is the matching getter.
     */
    public void setCampaign(boolean campaign) {
        isCampaign = campaign;
    }

    public void setCardFirst6(String cardFirst6) {
        this.cardFirst6 = cardFirst6;
    }

    public void setCardLast4(String cardLast4) {
        this.cardLast4 = cardLast4;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setRetry(boolean retry) {
        this.retry = retry;
    }
}
