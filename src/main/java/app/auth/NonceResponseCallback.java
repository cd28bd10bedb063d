/*
 * Handles each reply to a nonce poll on the OTP payment screen. An "approved" reply hides loading
 * and closes the activity with result -1 (RESULT_OK). A "nonce_sent" reply posts a NonceRetryTask
 * on the screen's handler, which calls requestNonce again, so polling repeats until some other
 * reply or an error arrives.
 */
package app.auth;

import com.lantefen.mobil.bexflowsdk.n.bexdomain.error.FlowError;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.BaseResponse;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.NonceResponse;
import com.lantefen.mobil.bexflowsdk.ui.activity.OtpActivity;

import network.FlowRequestCallback;
import config.FlowConfig;

public final class NonceResponseCallback extends FlowRequestCallback {
    public final PaymentOtpScreen paymentOtpScreen;

    public NonceResponseCallback(PaymentOtpScreen paymentOtpScreen, OtpActivity otpActivity) {
        super(otpActivity);
        this.paymentOtpScreen = paymentOtpScreen;
    }

    @Override
    public final void onError(FlowError error) {
        OtpBase otpPageBase = this.paymentOtpScreen;
        otpPageBase.activity.hideLoading();
        boolean flag;
        // Only these two status codes make the flag passed to showErrorAndMaybeFinish true; every
        // other error passes false.
        if ("EX-BE-TIC-NON-002".equals(error.getStatus()) || "EX-BE-TIC-NON-004".equals(error.getStatus()))
            flag = true;
        else
            flag = false;
        otpPageBase.showErrorAndMaybeFinish(error.getError(), flag);
    }

    @Override
    public final void onSuccess(BaseResponse response) {
        NonceResponse nonceResponse;
        PaymentOtpScreen paymentOtpScreen;
        boolean result;
        nonceResponse = (NonceResponse)response;
        result = nonceResponse.getData().equals("approved");
        paymentOtpScreen = this.paymentOtpScreen;
        if(result) {
            paymentOtpScreen.activity.hideLoading();
            paymentOtpScreen.activity.setResult(-1);
            paymentOtpScreen.activity.finish();
        } else {
            // Any other reply string ends here with no retry, and the loading indicator is left as
            // it is.
            if (!nonceResponse.getData().equals("nonce_sent"))
                return;
            // each poll waits longer than the previous one
            long timeOut = FlowConfig.nonceRetryDelay = (long) (FlowConfig.nonceRetryDelay * 1.35);
            paymentOtpScreen.handler.postDelayed(new NonceRetryTask(this), timeOut);
        }
    }
}
