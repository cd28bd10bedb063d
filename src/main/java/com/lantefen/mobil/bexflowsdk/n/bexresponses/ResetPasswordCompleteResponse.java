/*
 * Adds a ResetPasswordCompleteData payload to the common BaseResponse fields; the payload can be
 * both read and replaced through getData and setData.
 */
package com.lantefen.mobil.bexflowsdk.n.bexresponses;

import com.lantefen.mobil.bexflowsdk.n.bexdomain.password.ResetPasswordCompleteData;

import org.parceler.Parcel;

@Parcel
public class ResetPasswordCompleteResponse extends BaseResponse
{
    private ResetPasswordCompleteData data;

    public ResetPasswordCompleteData getData()
    {
        return data;
    }

    public void setData(ResetPasswordCompleteData data)
    {
        this.data = data;
    }
}
