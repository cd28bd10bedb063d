/*
 * Bean that holds whether a rounding option is available and its amount, and can be parcelled by
 * Parceler or serialized by Java.
 */
package com.lantefen.mobil.bexflowsdk.n.bexdomain;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class Charity implements Serializable{

    private boolean available;
    /**
     * The amount is kept as text; no parsing or validation happens here.
     */
    private String  roundingAmount;

    public Charity() {
    }

    public String getRoundingAmount() {
        return roundingAmount;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setRoundingAmount(String roundingAmount) {
        this.roundingAmount = roundingAmount;
    }
}
