/*
 * Extends BaseResponse with an ErrorObject payload read from the JSON key data.
 */
package com.lantefen.mobil.bexflowsdk.n.bexresponses;

import com.lantefen.mobil.bexflowsdk.n.bexdomain.error.ErrorObject;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class ErrorResponse extends BaseResponse
{
    /**
     * Gson maps the JSON key data to this differently named field.
     */
    @SerializedName("data")
    private ErrorObject errorObject;

    public ErrorObject getErrorObject() {
        return errorObject;
    }

    public void setErrorObject(ErrorObject errorObject) {
        this.errorObject = errorObject;
    }
}
