package com.lantefen.mobil.bexflowsdk.n.bexresponses;

import org.parceler.Parcel;

/** Reply of a cancel call; only its result is read. */
@Parcel
public class CancelPaymentResponse extends BaseResponse {
}
