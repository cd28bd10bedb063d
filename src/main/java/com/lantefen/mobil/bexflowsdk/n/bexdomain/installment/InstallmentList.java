/*
 * Groups installment options under a card id and a bin value; the options array is shared by
 * reference with whoever sets it or reads it.
 */
package com.lantefen.mobil.bexflowsdk.n.bexdomain.installment;

import org.parceler.Parcel;

@Parcel
public class InstallmentList {

    private String bin;
    private String cardId;
    /**
     * Stays null until setInstallments is called; an empty array and null are kept distinct.
     */
    private Installment[] installments;

    public InstallmentList() {
    }

    public String getBin() {
        return bin;
    }

    public String getCardId() {
        return cardId;
    }

    public Installment[] getInstallments() {
        return installments;
    }

    public void setBin(String bin) {
        this.bin = bin;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setInstallments(Installment[] installments) {
        this.installments = installments;
    }
}
