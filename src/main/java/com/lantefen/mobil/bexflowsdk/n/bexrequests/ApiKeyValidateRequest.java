/*
 * Bundles a token, an API key and an integer request type into one mutable @Parcel value object;
 * it does not implement Serializable, so Java object serialization cannot carry it.
 */
package com.lantefen.mobil.bexflowsdk.n.bexrequests;

import org.parceler.Parcel;

@Parcel
public class ApiKeyValidateRequest {
    private String token;
    private String apiKey;
    /**
     * Any int is stored as given; the class defines no allowed values.
     */
    private int requestType;

    public ApiKeyValidateRequest(String token, String apiKey, int requestType) {
        this.token = token;
        this.apiKey = apiKey;
        this.requestType = requestType;
    }

    public String getApiKey() {
        return apiKey;
    }

    public int getRequestType() {
        return requestType;
    }

    public String getToken() {
        return token;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
