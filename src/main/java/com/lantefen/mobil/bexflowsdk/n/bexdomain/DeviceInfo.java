/*
 * Device and app description that Gson maps to JSON keys and Parceler can parcel. All fields are
 * strings except the jailbreak flag.
 */
package com.lantefen.mobil.bexflowsdk.n.bexdomain;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel public class DeviceInfo {

  @SerializedName(value = "appName")
  private String appName;
  @SerializedName(value = "appVersion")
  private String appVersion;
  @SerializedName(value = "deviceOs")
  private String deviceOs;
  @SerializedName(value = "deviceType")
  private String deviceType;
  @SerializedName(value = "deviceTypeCode")
  private String deviceTypeCode;
  /**
   * A primitive boolean, so it is false when the JSON leaves the key out.
   */
  @SerializedName(value = "jailbreak")
  private boolean jailbreak;
  /**
   * Screen density is held as a string, so any value is passed on as text and never converted to a
   * number here.
   */
  @SerializedName(value = "screenDensity")
  private String screenDensity;
  /**
   * The SDK version is also text, so comparing versions would need parsing outside this class.
   */
  @SerializedName(value = "sdkVersion")
  private String sdkVersion;

  /**
   * Gson and Parceler both use this no-argument constructor to create the object before filling
   * its fields.
   */
  public DeviceInfo() {

  }

  public String getAppName() {
    return appName;
  }

  public String getAppVersion() {
    return appVersion;
  }

  public String getDeviceOs() {
    return deviceOs;
  }

  public String getDeviceType() {
    return deviceType;
  }

  public String getDeviceTypeCode() {
    return deviceTypeCode;
  }

  public String getScreenDensity() {
    return screenDensity;
  }

  public String getSdkVersion() {
    return sdkVersion;
  }

  public boolean isJailbreak() {
    return jailbreak;
  }

  public void setAppName(String appName) {
    this.appName = appName;
  }

  public void setAppVersion(String appVersion) {
    this.appVersion = appVersion;
  }

  public void setDeviceOs(String deviceOs) {
    this.deviceOs = deviceOs;
  }

  public void setDeviceType(String deviceType) {
    this.deviceType = deviceType;
  }

  public void setDeviceTypeCode(String deviceTypeCode) {
    this.deviceTypeCode = deviceTypeCode;
  }

  public void setJailbreak(boolean jailbreak) {
    this.jailbreak = jailbreak;
  }

  public void setScreenDensity(String screenDensity) {
    this.screenDensity = screenDensity;
  }

  public void setSdkVersion(String sdkVersion) {
    this.sdkVersion = sdkVersion;
  }
}
