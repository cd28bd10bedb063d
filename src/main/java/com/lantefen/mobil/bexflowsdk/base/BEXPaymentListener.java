package com.lantefen.mobil.bexflowsdk.base;

/** Result of the ticket-based flow started by BEXStarter.startQuaneLix. */
public interface BEXPaymentListener {

    void onSuccess();

    void onCanceled();

    /**
     * Receives the errorId and error given to ViewFinder.showError while flowType is 0.
     */
    void onFailure(String errorId, String error);
}
