/*
 * Extends BaseResponse with a PaymentStartData payload that can be read through getData but has no
 * setter.
 */
package com.lantefen.mobil.bexflowsdk.n.bexresponses;

import com.lantefen.mobil.bexflowsdk.n.bexdomain.payment.PaymentStartData;

import org.parceler.Parcel;

@Parcel
public class PaymentStartResponse extends BaseResponse
{
    private PaymentStartData data;

    public PaymentStartData getData() {
        return data;
    }
}
