/*
 * Extends BaseResponse with a ResetPasswordPhoneData payload; getData returns it and setData
 * replaces it, leaving the inherited fields unchanged.
 */
package com.lantefen.mobil.bexflowsdk.n.bexresponses;

import com.lantefen.mobil.bexflowsdk.n.bexdomain.password.ResetPasswordPhoneData;

import org.parceler.Parcel;

@Parcel
public class ResetPasswordPhoneSelectResponse extends BaseResponse
{
    private ResetPasswordPhoneData data;

    public ResetPasswordPhoneData getData()
    {
        return data;
    }

    public void setData(ResetPasswordPhoneData data)
    {
        this.data = data;
    }
}
