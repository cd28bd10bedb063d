/*
 * Adds a PasswordResetTypeData payload to the common BaseResponse fields, readable through getData
 * and replaceable through setData.
 */
package com.lantefen.mobil.bexflowsdk.n.bexresponses;

import com.lantefen.mobil.bexflowsdk.n.bexdomain.password.PasswordResetTypeData;

import org.parceler.Parcel;

@Parcel
public class ResetPasswordStartResponse extends BaseResponse
{
    private PasswordResetTypeData data;

    public PasswordResetTypeData getData()
    {
        return data;
    }

    public void setData(PasswordResetTypeData data)
    {
        this.data = data;
    }
}
