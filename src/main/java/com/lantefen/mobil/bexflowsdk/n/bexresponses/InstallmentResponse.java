/*
 * Adds an array of InstallmentList payloads to BaseResponse.
 */
package com.lantefen.mobil.bexflowsdk.n.bexresponses;

import com.lantefen.mobil.bexflowsdk.n.bexdomain.installment.InstallmentList;

import org.parceler.Parcel;

@Parcel
public class InstallmentResponse extends BaseResponse
{
    private InstallmentList[] data;

    /**
     * Returns the stored array itself, so a caller changing its elements changes this response.
     */
    public InstallmentList[] getData() {
        return data;
    }

    public void setData(InstallmentList[] data) {
        this.data = data;
    }
}
