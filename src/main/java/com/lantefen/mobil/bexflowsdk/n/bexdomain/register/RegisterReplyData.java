/*
 * Holds an amount and a MerchantProfile; the amount is a string kept as given, and MerchantProfile
 * must be serializable for this Serializable class to serialize.
 */
package com.lantefen.mobil.bexflowsdk.n.bexdomain.register;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class RegisterReplyData implements Serializable {

    private String amount;
    private MerchantProfile merchantProfile;

    public String getAmount() {
        return amount;
    }

    public MerchantProfile getMerchantProfile() {
        return merchantProfile;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setMerchantProfile(MerchantProfile merchantProfile) {
        this.merchantProfile = merchantProfile;
    }
}
