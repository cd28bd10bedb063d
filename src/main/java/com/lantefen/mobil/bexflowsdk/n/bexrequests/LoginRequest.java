/*
 * Bundles a name, a password and a DeviceInfo into one mutable @Parcel object; it does not
 * implement Serializable, so Java object serialization cannot carry it.
 */
package com.lantefen.mobil.bexflowsdk.n.bexrequests;

import com.lantefen.mobil.bexflowsdk.n.bexdomain.DeviceInfo;

import org.parceler.Parcel;

@Parcel
public class LoginRequest
{
    private String name;

    private String password;

    /**
     * Holds the caller's DeviceInfo reference itself, not a copy, so later changes to that object
     * show through here.
     */
    private DeviceInfo deviceInfo;

    public LoginRequest(String name, String password, DeviceInfo deviceInfo)
    {
        this.name = name;
        this.password = password;
        this.deviceInfo = deviceInfo;
    }

    public DeviceInfo getDeviceInfo()
    {
        return deviceInfo;
    }

    public String getName()
    {
        return name;
    }

    public String getPassword()
    {
        return password;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo)
    {
        this.deviceInfo = deviceInfo;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }
}
