/*
 * Holds two BaseData entries named left and right; unlike BaseData it is not Serializable, so Java
 * serialization cannot write it directly.
 */
package com.lantefen.mobil.bexflowsdk.n.bexdomain.register;

import org.parceler.Parcel;

@Parcel
public class RegisterData {

    private BaseData left;
    private BaseData right;

    public BaseData getLeft() {
        return left;
    }

    public BaseData getRight() {
        return right;
    }

    public void setLeft(BaseData left) {
        this.left = left;
    }

    public void setRight(BaseData right) {
        this.right = right;
    }
}
