/*
 * Pairs a Charity with an OTP; because it is Serializable, both must be serializable for Java
 * serialization of this object, and either can be null until its setter runs.
 */
package com.lantefen.mobil.bexflowsdk.n.bexdomain.register;

import com.lantefen.mobil.bexflowsdk.n.bexdomain.Charity;
import com.lantefen.mobil.bexflowsdk.n.bexdomain.OTP;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class RegisterAndAddStartData implements Serializable {

    private Charity charity;
    private OTP otp;

    public Charity getCharity() {
        return charity;
    }

    public OTP getOtp() {
        return otp;
    }

    public void setCharity(Charity charity) {
        this.charity = charity;
    }

    public void setOtp(OTP otp) {
        this.otp = otp;
    }
}
