/*
 * Adds a single InstallmentList payload to BaseResponse, whereas InstallmentResponse carries an
 * array of them; both a getter and a setter are provided.
 */
package com.lantefen.mobil.bexflowsdk.n.bexresponses;

import com.lantefen.mobil.bexflowsdk.n.bexdomain.installment.InstallmentList;

import org.parceler.Parcel;

@Parcel
public class InstallmentRegisterResponse extends BaseResponse
{
    private InstallmentList data;

    public InstallmentList getData() {
        return data;
    }

    public void setData(InstallmentList data) {
        this.data = data;
    }
}
