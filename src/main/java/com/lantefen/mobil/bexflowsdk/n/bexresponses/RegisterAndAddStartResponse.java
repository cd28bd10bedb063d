/*
 * Extends BaseResponse with a RegisterAndAddStartData payload exposed only through getData; the
 * class declares no setter.
 */
package com.lantefen.mobil.bexflowsdk.n.bexresponses;

import com.lantefen.mobil.bexflowsdk.n.bexdomain.register.RegisterAndAddStartData;

import org.parceler.Parcel;

@Parcel
public class RegisterAndAddStartResponse extends BaseResponse
{
    private RegisterAndAddStartData data;

    public RegisterAndAddStartData getData() {
        return data;
    }
}
