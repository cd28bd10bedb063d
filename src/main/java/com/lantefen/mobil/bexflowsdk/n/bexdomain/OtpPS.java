/*
 * Adds three installment-related strings (amount per installment, count, total) to the
 * one-time-code details, and inherits all fields and Serializable from OTP.
 */
package com.lantefen.mobil.bexflowsdk.n.bexdomain;

import org.parceler.Parcel;

@Parcel
public class OtpPS extends OTP{

    /**
     * All three values stay as text, so nothing here checks that the installment count times the
     * amount equals the total.
     */
    private String installmentAmount;
    private String numberOfInstallment;
    private String totalAmount;


    public OtpPS() {
    }

    public String getInstallmentAmount() {
        return installmentAmount;
    }

    public String getNumberOfInstallment() {
        return numberOfInstallment;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setInstallmentAmount(String installmentAmount) {
        this.installmentAmount = installmentAmount;
    }

    public void setNumberOfInstallment(String numberOfInstallment) {
        this.numberOfInstallment = numberOfInstallment;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
