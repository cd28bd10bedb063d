/*
 * One installment option made of an extra value, a per-installment amount, a count and a total;
 * all are kept as strings exactly as given, and nothing checks that the amounts agree.
 */
package com.lantefen.mobil.bexflowsdk.n.bexdomain.installment;

import org.parceler.Parcel;

@Parcel
public class Installment {

    private String extra;

    private String installmentAmount;

    /**
     * This is a string, so "3" and "03" stay distinct, and any arithmetic needs explicit parsing.
     */
    private String numberOfInstallment;

    private String totalAmount;

    /**
     * All fields start null, and callers fill them through the setters.
     */
    public Installment(){}

    public String getExtra ()
    {
        return extra;
    }

    public String getInstallmentAmount ()
    {
        return installmentAmount;
    }

    public String getNumberOfInstallment ()
    {
        return numberOfInstallment;
    }

    public String getTotalAmount ()
    {
        return totalAmount;
    }

    public void setExtra (String extra)
    {
        this.extra = extra;
    }

    public void setInstallmentAmount (String installmentAmount)
    {
        this.installmentAmount = installmentAmount;
    }

    public void setNumberOfInstallment (String numberOfInstallment)
    {
        this.numberOfInstallment = numberOfInstallment;
    }

    public void setTotalAmount (String totalAmount)
    {
        this.totalAmount = totalAmount;
    }
}
