/*
 * Handles the reply to the cancel-before-login request sent from the cancel confirmation dialog.
 * On success and on error alike, it hides the loading indicator, reports the cancel through
 * ViewFinder and finishes the login activity. It reaches that activity through
 * listener.handler.activity.
 */
package app.auth;

import com.lantefen.mobil.bexflowsdk.n.bexdomain.error.FlowError;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.BaseResponse;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.CancelPaymentResponse;
import com.lantefen.mobil.bexflowsdk.ui.activity.LoginActivity;

import network.FlowRequestCallback;
import com.lantefen.mobil.bexflowsdk.base.ViewFinder;

public final class CancelCallback extends FlowRequestCallback {

    public final CancelDialogListener listener;

    public CancelCallback(final CancelDialogListener listener,
                          final LoginActivity activity) {
        super(activity);

        this.listener = listener;
    }

    /**
     * Error and success take the same steps, so a failed cancel request still closes the login
     * screen.
     */
    @Override
    public final void onError(final FlowError flowError) {
        this.listener.handler.activity.hideLoading();
        ViewFinder.reportCancel();
        this.listener.handler.activity.finish();
    }

    @Override
    public final void onSuccess(final BaseResponse baseResponse) {
        final CancelPaymentResponse cancelPaymentResponse = (CancelPaymentResponse) baseResponse;

        this.listener.handler.activity.hideLoading();
        ViewFinder.reportCancel();
        this.listener.handler.activity.finish();
    }
}
