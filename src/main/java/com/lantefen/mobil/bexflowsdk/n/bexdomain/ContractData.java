/*
 * Bean of four strings, a status and three contract-related values, that Parceler parcels through
 * its fields.
 */
package com.lantefen.mobil.bexflowsdk.n.bexdomain;

import org.parceler.Parcel;

@Parcel
public class ContractData {

    /**
     * Status is free text, and this class enforces no set of allowed values.
     */
    private String status;
    private String kvkInformation;
    private String userRegistrationContract;
    private String promotionContract;

    /**
     * Parceler's default field mode needs this public no-argument constructor to rebuild the
     * object.
     */
    public ContractData() {
    }

    public String getKvkInformation() {
        return kvkInformation;
    }

    public String getPromotionContract() {
        return promotionContract;
    }

    public String getStatus() {
        return status;
    }

    public String getUserRegistrationContract() {
        return userRegistrationContract;
    }

    public void setKvkInformation(String kvkInformation) {
        this.kvkInformation = kvkInformation;
    }

    public void setPromotionContract(String promotionContract) {
        this.promotionContract = promotionContract;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserRegistrationContract(String userRegistrationContract) {
        this.userRegistrationContract = userRegistrationContract;
    }
}
