/*
 * Wraps a single RegisterReplyData under the name data, adding one level of nesting with no logic
 * of its own.
 */
package com.lantefen.mobil.bexflowsdk.n.bexdomain.register;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class RegisterReply implements Serializable {

    private RegisterReplyData data;

    public RegisterReplyData getData() {
        return data;
    }

    public void setData(RegisterReplyData data) {
        this.data = data;
    }
}
