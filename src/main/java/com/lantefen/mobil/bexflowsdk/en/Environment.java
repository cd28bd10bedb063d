package com.lantefen.mobil.bexflowsdk.en;

/** The back end the SDK talks to; ApiClient maps each value to its base URL. */
public enum Environment {
    /**
     * Adding a value also needs a matching base URL in ApiClient's mapping.
     */
    TEST,
    PROD
}
