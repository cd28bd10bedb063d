/*
 * Bundles what a login reply returns: the user's cards, the merchant and user profiles, and a
 * timeout. Because it is Serializable, it needs CardInfo, MerchantProfile and UserProfile to be
 * serializable too when it is written with Java serialization.
 */
package com.lantefen.mobil.bexflowsdk.n.bexdomain.login;

import com.lantefen.mobil.bexflowsdk.n.bexdomain.UserProfile;
import com.lantefen.mobil.bexflowsdk.n.bexdomain.card.CardInfo;
import com.lantefen.mobil.bexflowsdk.n.bexdomain.register.MerchantProfile;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class LoginReply implements Serializable {
    /**
     * Stored by reference; it can be null or an empty array.
     */
    private CardInfo[] cards;
    private MerchantProfile merchantProfile;
    /**
     * Stays 0 if never set, and this class does not fix its unit.
     */
    private int timeout;
    private UserProfile userProfile;

    public CardInfo[] getCards() {
        return cards;
    }

    public MerchantProfile getMerchantProfile() {
        return merchantProfile;
    }

    public int getTimeout() {
        return timeout;
    }

    public UserProfile getUserProfile() {
        return userProfile;
    }

    public void setCards(CardInfo[] cards) {
        this.cards = cards;
    }

    public void setMerchantProfile(MerchantProfile merchantProfile) {
        this.merchantProfile = merchantProfile;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setUserProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
    }
}
