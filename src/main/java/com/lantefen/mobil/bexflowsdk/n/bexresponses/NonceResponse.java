package com.lantefen.mobil.bexflowsdk.n.bexresponses;

import org.parceler.Parcel;

/** Reply of a nonce poll: "approved" or "nonce_sent". */
@Parcel
public class NonceResponse extends BaseResponse {
    private String data;

    /**
     * Returns the raw string; compare it with equals, not ==.
     */
    public String getData() {
        return data;
    }
}
