/*
 * Bean for one saved card: its id, range and type, bank code, brand, image, holder name, owner
 * ids, and active and blocked flags. It can be parcelled by Parceler or serialized by Java, so
 * CardAddVerifyData can carry arrays of it.
 */
package com.lantefen.mobil.bexflowsdk.n.bexdomain.card;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class CardInfo implements Serializable {

    /**
     * Active and blocked are two separate flags, so a card can hold any of the four combinations;
     * both are false when absent.
     */
    private boolean active;
    private String  bankCode;
    private boolean blocked;
    private String  brandName;
    /**
     * The card id is a string; no format is enforced.
     */
    private String  cardId;
    private String  cardImageUrl;
    private String  cardRangeId;
    private String  cardType;
    private String  cardholdername;
    /**
     * Only the first six and the last four digits are held; no field carries the full card number.
     */
    private String  ccFirst6Digits;
    private String  ccLast4Digits;
    /**
     * idNo and userId are separate strings and neither is checked here.
     */
    private String  idNo;
    private String  userId;

    /**
     * Parceler and Gson both create the card through this no-argument constructor and then fill
     * its fields.
     */
    public CardInfo() {
    }

    /**
     * Getters and setters pass values through unchanged, so null or empty strings are stored and
     * returned as they are.
     */
    public String getBankCode() {
        return bankCode;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getCardId() {
        return cardId;
    }

    public String getCardImageUrl() {
        return cardImageUrl;
    }

    public String getCardRangeId() {
        return cardRangeId;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCardholdername() {
        return cardholdername;
    }

    public String getCcFirst6Digits() {
        return ccFirst6Digits;
    }

    public String getCcLast4Digits() {
        return ccLast4Digits;
    }

    public String getIdNo() {
        return idNo;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCardImageUrl(String cardImageUrl) {
        this.cardImageUrl = cardImageUrl;
    }

    public void setCardRangeId(String cardRangeId) {
        this.cardRangeId = cardRangeId;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCardholdername(String cardholdername) {
        this.cardholdername = cardholdername;
    }

    public void setCcFirst6Digits(String ccFirst6Digits) {
        this.ccFirst6Digits = ccFirst6Digits;
    }

    public void setCcLast4Digits(String ccLast4Digits) {
        this.ccLast4Digits = ccLast4Digits;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
