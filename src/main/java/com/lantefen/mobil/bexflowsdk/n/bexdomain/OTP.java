/*
 * Bean for the details of a one-time-code step: the card and bank shown to the user, the phone
 * number, a reference number, and the code's length, type and expiry. It is both
 * Parceler-parcelable and Serializable, and OtpPS extends it.
 */
package com.lantefen.mobil.bexflowsdk.n.bexdomain;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class OTP implements Serializable{

    private String  bank;
    private String  cardBrandName;
    /**
     * Only the first six and the last four card digits are held; there is no field for a full card
     * number.
     */
    private String  cardFirst6;
    private String  cardImageUrl;
    private String  cardLast4;
    /**
     * Expiration time is an int whose unit is not given here; when it is missing from the data it
     * stays 0.
     */
    private int     expirationTime;
    private String  msisdn;
    /**
     * The expected code length; it stays 0 when the data leaves it out.
     */
    private int     otpCodeLength;
    /**
     * The code type is free text and is not checked against any list here.
     */
    private String  otpCodeType;
    /**
     * The reference number is kept as text, so leading zeros are kept.
     */
    private String  refNum;

    /**
     * Parceler's field mode and Java deserialization of subclasses like OtpPS both rely on objects
     * being built without arguments.
     */
    public OTP() {
    }

    public String getBank() {
        return bank;
    }

    public String getCardBrandName() {
        return cardBrandName;
    }

    public String getCardFirst6() {
        return cardFirst6;
    }

    public String getCardImageUrl() {
        return cardImageUrl;
    }

    public String getCardLast4() {
        return cardLast4;
    }

    public int getExpirationTime() {
        return expirationTime;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public int getOtpCodeLength() {
        return otpCodeLength;
    }

    public String getOtpCodeType() {
        return otpCodeType;
    }

    public String getRefNum() {
        return refNum;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setCardBrandName(String cardBrandName) {
        this.cardBrandName = cardBrandName;
    }

    public void setCardFirst6(String cardFirst6) {
        this.cardFirst6 = cardFirst6;
    }

    public void setCardImageUrl(String cardImageUrl) {
        this.cardImageUrl = cardImageUrl;
    }

    public void setCardLast4(String cardLast4) {
        this.cardLast4 = cardLast4;
    }

    public void setExpirationTime(int expirationTime) {
        this.expirationTime = expirationTime;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setOtpCodeLength(int otpCodeLength) {
        this.otpCodeLength = otpCodeLength;
    }

    public void setOtpCodeType(String otpCodeType) {
        this.otpCodeType = otpCodeType;
    }

    public void setRefNum(String refNum) {
        this.refNum = refNum;
    }
}
