/*
 * Drives the payment OTP screen on top of the shared OTP logic. verifyOtp posts the entered code
 * and resendOtp re-sends the stored start request; both use one URL built from the session path
 * and ticket path, told apart by a step parameter. A verify success either finishes with RESULT_OK
 * or, when a nonce is reported, waits nonceRetryDelay on the handler and then requests it through
 * RetryRunnable. A resend success bumps resendCount, swaps in the new OTP, resets state to 1 and
 * rebuilds the views. Errors hide loading and show a dialog whose dismissal may finish the
 * activity.
 */
package app.auth;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.lantefen.mobil.R;
import com.lantefen.mobil.bexflowsdk.n.RFM;
import com.lantefen.mobil.bexflowsdk.n.bexdomain.error.FlowError;
import com.lantefen.mobil.bexflowsdk.n.bexdomain.payment.PaymentStartData;
import com.lantefen.mobil.bexflowsdk.n.bexrequests.PaymentStartRequest;
import com.lantefen.mobil.bexflowsdk.n.bexrequests.PaymentVerifyRequest;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.BaseResponse;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.PaymentStartResponse;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.PaymentVerifyResponse;
import com.lantefen.mobil.bexflowsdk.ui.activity.OtpActivity;
import com.google.android.material.textfield.TextInputLayout;

import session.AppContext;
import config.FlowConfig;
import network.ApiClient;
import network.FlowRequestCallback;

/**
 * OTP screen used for payment verification.
 *
 * <p>Resending restarts the payment. A successful verify either finishes the
 * activity with RESULT_OK or, when a nonce is available, requests the nonce
 * after a short delay.
 */
public final class PaymentOtpScreen extends OtpBase {

    /**
     * Kept for the life of the screen, so each resend posts this same start request again.
     */
    public final PaymentStartRequest mPaymentStartRequest;
    /**
     * Created in the constructor with no Looper argument, so it runs on the looper of the thread
     * that builds the screen. It schedules the delayed nonce request.
     */
    public final Handler handler;

    public PaymentOtpScreen(OtpActivity activity, AppCompatTextView infoLabel, AppCompatTextView timerLabel, TextInputLayout inputLayout, AppCompatEditText otpField, AppCompatTextView referenceLabel, AppCompatTextView senderLabel, AppCompatButton actionButton, PaymentStartData startData, PaymentStartRequest request) {
        // The base constructor runs setupViews and starts the countdown before handler and
        // mPaymentStartRequest below are assigned.
        super(activity, infoLabel, timerLabel, inputLayout, otpField, referenceLabel, senderLabel, actionButton, startData.getOtp());
        this.handler = new Handler();
        this.mPaymentStartRequest = request;
        // Set once here, so every resend of this object carries the retry flag.
        this.mPaymentStartRequest.setRetry(true);
    }

    // ---------------------------------------------------------------
    // Domain logic
    // ---------------------------------------------------------------

    /**
     * Requests the nonce for the current payment.
     */
    public static void requestNonce(PaymentOtpScreen screen) {
        // Uses the session token and a URL formatted from the session path and ticket path;
        // NonceResponseCallback receives the response.
        RFM apiClient = ApiClient.getInstance();
        apiClient.requestNonceForPayment(
                AppContext.getInstance().token,
                screen.activity.getString(R.string.bxflow_nonp, AppContext.getInstance().path, AppContext.getInstance().ticketPath),
                screen.activity.getString(R.string.bxflow_param_name_status)
        ).enqueue(new NonceResponseCallback(screen, screen.activity));
    }

    // ---------------------------------------------------------------
    // OtpBase abstract implementations
    // ---------------------------------------------------------------

    @Override
    public final void resendOtp() {
        RFM apiClient = ApiClient.getInstance();
        PaymentStartRequest body = mPaymentStartRequest;
        String authToken = AppContext.getInstance().token;
        String sessionToken = AppContext.getInstance().ticket;
        String url = activity.getString(R.string.bxflow_pym_p, AppContext.getInstance().path, AppContext.getInstance().ticketPath);
        String step = activity.getString(R.string.bxflow_param_name_start);
        apiClient.requestPaymentStart(body, authToken, sessionToken, url, step).enqueue(new FlowRequestCallback(activity) {

            @Override
            public final void onSuccess(BaseResponse baseResponse) {
                PaymentStartResponse response = (PaymentStartResponse) baseResponse;
                // Counting the resend before setupViews makes it show the resend toast; submitOtp
                // stops allowing resends once the count reaches 3.
                ++resendCount;
                otp = ((PaymentStartResponse) response).getData().getOtp();
                // state returns to 1 before setupViews so the button reads as send and submitOtp
                // validates the new code instead of resending again.
                state = 1;
                // setupViews cancels the old countdown, replaces the text watcher and restarts the
                // timer with the new OTP's expiry.
                setupViews();
                activity.hideLoading();
			}

            @Override
            public final void onError(FlowError flowError) {
                activity.hideLoading();
                flowError.getStatus();
                // false keeps the screen open: dismissing the dialog clears the field and brings
                // the keyboard back.
                showError(flowError.getError(), false);
			}
        });
    }

    @Override
    public final void verifyOtp() {
        RFM apiClient = ApiClient.getInstance();
        // The body carries the field's current text; submitOtp has already checked its length
        // against the OTP code length.
        PaymentVerifyRequest body = new PaymentVerifyRequest(otpField.getText().toString());
        String authToken = AppContext.getInstance().token;
        String sessionToken = AppContext.getInstance().ticket;
        String url = activity.getString(R.string.bxflow_pym_p, AppContext.getInstance().path, AppContext.getInstance().ticketPath);
        String step = activity.getString(R.string.bxflow_param_name_verify);
        apiClient.requestPaymentVerify(body, authToken, sessionToken, url, step).enqueue(new PaymentRetryCallback(activity));
    }

    /** Handles the verify result: finishes the screen or schedules the nonce request. */
    public final class PaymentRetryCallback extends FlowRequestCallback {

        /** The screen this callback belongs to. */
        public final PaymentOtpScreen screen = PaymentOtpScreen.this;

        public PaymentRetryCallback(OtpActivity activity) {
            super(activity);
        }

        @Override
        public final void onSuccess(BaseResponse baseResponse) {
            PaymentVerifyResponse response = (PaymentVerifyResponse) baseResponse;
            // On the nonce path the loading indicator stays visible through the delay and the
            // nonce request; only the other path hides it here.
            if (response.getData().isNonceAvailable()) {
                // The shared FlowConfig value is overwritten just before use, so this path always
                // waits 700 ms.
                FlowConfig.nonceRetryDelay = 700L;
                System.currentTimeMillis();
                PaymentOtpScreen.this.handler.postDelayed(new RetryRunnable(this),
                        FlowConfig.nonceRetryDelay);
            } else {
                activity.hideLoading();
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
		}

        @Override
        public final void onError(FlowError flowError) {
            activity.hideLoading();
            flowError.getStatus();
            String message = flowError.getError();
            Context context = activity;
            // A status equal to retry-finished or already-approved, or a VPOS failure, makes the
            // error fatal, and dismissing the dialog finishes the activity. Any other error leaves
            // the screen open for another try.
            boolean isFatal = context.getString(R.string.bxflow_error_otp_retry_finished).equals(flowError.getStatus())
                    || context.getString(R.string.bxflow_error_otp_already_approved).equals(flowError.getStatus())
                    || flowError.isVposFailed();
            showError(message, isFatal);
		}
    }
}
