/*
 * Adds a CardAddVerifyData payload to the common BaseResponse fields, with both a getter and a
 * setter for it.
 */
package com.lantefen.mobil.bexflowsdk.n.bexresponses;

import com.lantefen.mobil.bexflowsdk.n.bexdomain.card.CardAddVerifyData;

import org.parceler.Parcel;

@Parcel
public class CardAddVerifyResponse extends BaseResponse
{
    private CardAddVerifyData data;

    public CardAddVerifyData getData() {
        return data;
    }

    public void setData(CardAddVerifyData data) {
        this.data = data;
    }
}
