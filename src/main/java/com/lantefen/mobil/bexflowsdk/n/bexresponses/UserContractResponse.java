/*
 * Extends BaseResponse with a ContractData payload, with a getter and a setter for it and nothing
 * else.
 */
package com.lantefen.mobil.bexflowsdk.n.bexresponses;

import com.lantefen.mobil.bexflowsdk.n.bexdomain.ContractData;

import org.parceler.Parcel;

@Parcel
public class UserContractResponse extends BaseResponse
{
    private ContractData data;

    public ContractData getData()
    {
        return data;
    }

    public void setData(ContractData data)
    {
        this.data = data;
    }
}
