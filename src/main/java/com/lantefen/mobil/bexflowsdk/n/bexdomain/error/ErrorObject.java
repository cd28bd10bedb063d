/*
 * Holds a status string and an array of detail messages, marked with Parceler's @Parcel so it can
 * be passed between Android components.
 */
package com.lantefen.mobil.bexflowsdk.n.bexdomain.error;

import org.parceler.Parcel;

@Parcel
public class ErrorObject {

    private String status;
    /**
     * The array is stored and returned by reference, so changes made to the returned array also
     * change this object.
     */
    private String[] details;

    public ErrorObject(String status, String[] details) {
        this.status = status;
        this.details = details;
    }

    public String[] getDetails() {
        return details;
    }

    public String getStatus() {
        return status;
    }

    public void setDetails(String[] details) {
        this.details = details;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
