/*
 * Describes a failed step of a flow as a status, an error message and three flags; it has no
 * setters, so these values come only through its constructors.
 */
package com.lantefen.mobil.bexflowsdk.n.bexdomain.error;

import org.parceler.Parcel;

@Parcel
public class FlowError {

    private String status;
    private String error;
    private boolean ticketStatusException;
    private boolean businessException;
    private boolean vposFailed;

    /**
     * The status is fixed to "fail", and vposFailed is left at its default of false.
     */
    public FlowError(String error){
        this.status = "fail";
        this.error = error;
        this.ticketStatusException = false;
        this.businessException = false;
    }

    public String getError() {
        return error;
    }

    public String getStatus() {
        return status;
    }

    public boolean isVposFailed() {
        return vposFailed;
    }

    /**
     * The ticket-status and business flags are forced to false here; only the five-argument
     * constructor can set them.
     */
    public FlowError(String status, String error, boolean vposFailed){
        this.status = status;
        this.error = error;
        this.ticketStatusException = false;
        this.businessException = false;
        this.vposFailed = vposFailed;
    }

    public FlowError(String status, String error, boolean ticketStatusException, boolean businessException, boolean vposFailed){
        this.status = status;
        this.error = error;
        this.ticketStatusException = ticketStatusException;
        this.businessException = businessException;
        this.vposFailed = vposFailed;
    }

    /**
     * Leaves both strings null and all three flags false.
     */
    public FlowError(){}

}
