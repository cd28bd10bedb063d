/*
 * Holds an OTP, an isStk flag and an stkMessage; with no setters and no constructor arguments, its
 * fields can be filled only by code that writes fields directly.
 */
package com.lantefen.mobil.bexflowsdk.n.bexdomain.payment;

import com.lantefen.mobil.bexflowsdk.n.bexdomain.OTP;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class PaymentStartData implements Serializable{

    private OTP otp;
    private boolean isStk;
    private String stkMessage;

    public OTP getOtp() {
        return otp;
    }

    public String getStkMessage() {
        return stkMessage;
    }

    public boolean isStk() {
        return isStk;
    }
}
