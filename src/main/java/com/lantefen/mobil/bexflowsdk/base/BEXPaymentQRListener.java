package com.lantefen.mobil.bexflowsdk.base;

/** Result of the QR flow started by BEXStarter.startQuaneLixForQR. */
public interface BEXPaymentQRListener {

    void onSuccess(String merchantName, String installmentDesc, String totalAmountText);

    /**
     * Called through ViewFinder while flowType is not 0.
     */
    void onFailure(String errorCode, String errorMessage);

    void onCanceled();
}
