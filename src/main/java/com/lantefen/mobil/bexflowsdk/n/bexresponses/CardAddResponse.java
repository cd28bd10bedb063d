/*
 * Extends BaseResponse with a CardAddData payload, readable through getData but with no setter.
 */
package com.lantefen.mobil.bexflowsdk.n.bexresponses;

import com.lantefen.mobil.bexflowsdk.n.bexdomain.card.CardAddData;

import org.parceler.Parcel;

@Parcel
public class CardAddResponse extends BaseResponse
{
    private CardAddData data;

    public CardAddData getData() {
        return data;
    }
}
