/*
 * Adds a data payload typed as LoginReply to the common BaseResponse fields, with a getter and
 * setter.
 */
package com.lantefen.mobil.bexflowsdk.n.bexresponses;

import com.lantefen.mobil.bexflowsdk.n.bexdomain.login.LoginReply;

import org.parceler.Parcel;

@Parcel
public class CardListResponse extends BaseResponse
{
    private LoginReply data;

    public LoginReply getData()
    {
        return data;
    }

    public void setData(LoginReply data)
    {
        this.data = data;
    }
}
