/*
 * Adds an OTPVerifyData payload to BaseResponse, the same payload type
 * RegisterAndAddVerifyResponse uses, with a getter and setter.
 */
package com.lantefen.mobil.bexflowsdk.n.bexresponses;

import com.lantefen.mobil.bexflowsdk.n.bexdomain.payment.OTPVerifyData;

import org.parceler.Parcel;

@Parcel
public class PaymentVerifyResponse extends BaseResponse
{
    private OTPVerifyData data;

    public OTPVerifyData getData() {
        return data;
    }

    public void setData(OTPVerifyData data) {
        this.data = data;
    }
}
