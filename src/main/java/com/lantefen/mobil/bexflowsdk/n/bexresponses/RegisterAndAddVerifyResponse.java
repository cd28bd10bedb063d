/*
 * Adds an OTPVerifyData payload to BaseResponse, sharing its payload type with
 * PaymentVerifyResponse, with a getter and setter.
 */
package com.lantefen.mobil.bexflowsdk.n.bexresponses;

import com.lantefen.mobil.bexflowsdk.n.bexdomain.payment.OTPVerifyData;

import org.parceler.Parcel;

@Parcel
public class RegisterAndAddVerifyResponse extends BaseResponse
{
    private OTPVerifyData data;

    public OTPVerifyData getData() {
        return data;
    }

    public void setData(OTPVerifyData data) {
        this.data = data;
    }
}
