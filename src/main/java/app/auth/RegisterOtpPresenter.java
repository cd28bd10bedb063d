package app.auth;

import android.os.Handler;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputLayout;
import com.lantefen.mobil.R;
import com.lantefen.mobil.bexflowsdk.n.bexdomain.error.FlowError;
import com.lantefen.mobil.bexflowsdk.n.bexdomain.register.RegisterAndAddStartData;
import com.lantefen.mobil.bexflowsdk.n.bexrequests.CardListRequest;
import com.lantefen.mobil.bexflowsdk.n.bexrequests.OtpVerifyRequest;
import com.lantefen.mobil.bexflowsdk.n.bexrequests.RegisterAndAddStartRequest;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.BaseResponse;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.RegisterAndAddStartResponse;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.RegisterAndAddVerifyResponse;
import com.lantefen.mobil.bexflowsdk.ui.activity.OtpActivity;

import config.FlowConfig;
import network.ApiClient;
import network.FlowRequestCallback;
import session.AppContext;

/**
 * OTP of the register-and-add-card step. Verify either pays at once (nonce polling until approved,
 * RESULT_OK) or, without a payment, loads the new user's cards (CardListLoadCallback, result 2008).
 */
public final class RegisterOtpPresenter extends OtpBase {
    public final RegisterAndAddStartRequest request;
    public final Handler handler;

    public RegisterOtpPresenter(OtpActivity activity, AppCompatTextView infoLabel, AppCompatTextView timerLabel, TextInputLayout inputLayout, AppCompatEditText otpField, AppCompatTextView referenceLabel, AppCompatTextView senderLabel, AppCompatButton actionButton, RegisterAndAddStartData startData, RegisterAndAddStartRequest request) {
        super(activity, infoLabel, timerLabel, inputLayout, otpField, referenceLabel, senderLabel, actionButton, startData.getOtp());
        this.handler = new Handler();
        this.request = request;
        // The start request is flagged once here; resendOtp sends this same object again.
        this.request.setRetry(true);
    }

    /** The register-and-add URL: the new user's (left) path and the ticket's (right) path. */
    private String registerUrl() {
        return activity.getString(R.string.bxflow_rcav_p, AppContext.getInstance().leftPath, AppContext.getInstance().rightPath);
    }

    /**
     * Asks for the payment status with the new user's token and both paths. NonceCallback handles
     * the answer.
     */
    public static void pollNonce(RegisterOtpPresenter presenter) {
        ApiClient.getService().requestNonceForPayment(AppContext.getInstance().leftToken,
                presenter.activity.getString(R.string.bxflow_nonp, AppContext.getInstance().leftPath, AppContext.getInstance().rightPath),
                presenter.activity.getString(R.string.bxflow_param_name_status))
                .enqueue(new NonceCallback(presenter, presenter.activity));
    }

    /** After a payment error the card is registered anyway: the new user's cards are loaded. */
    public static void onErrorDialogDismissed(RegisterOtpPresenter presenter) {
        presenter.loadCards();
    }

    /** The registered user becomes the session's user, and its cards are loaded. */
    public final void loadCards() {
        AppContext context = AppContext.getInstance();
        // The session switches to the new user's (left) token and path before the list request
        // uses them.
        context.token = context.leftToken;
        context.path = context.leftPath;
        activity.showLoading();
        ApiClient.getService().requestCardList(context.token, new CardListRequest(context.merchantProfile.getId()),
                activity.getString(R.string.bxflow_uclp, context.path), activity.getString(R.string.bxflow_param_name_cardList))
                .enqueue(new CardListLoadCallback(this, activity));
    }

    @Override
    public void resendOtp() {
        ApiClient.getService().requestRegisterAndAddStart(request, AppContext.getInstance().leftToken, AppContext.getInstance().rightToken,
                registerUrl(), activity.getString(R.string.bxflow_param_name_start)).enqueue(new FlowRequestCallback(activity) {
            @Override
            public void onSuccess(BaseResponse response) {
                // Each successful resend counts up and takes the new OTP data. state goes back to
                // 1 before setupViews redraws.
                resendCount++;
                otp = ((RegisterAndAddStartResponse) response).getData().getOtp();
                state = 1;
                setupViews();
                activity.hideLoading();
            }

            @Override
            public void onError(FlowError flowError) {
                activity.hideLoading();
                showError(flowError.getError(), false);
            }
        });
    }

    @Override
    public void verifyOtp() {
        ApiClient.getService().requestRegisterAndAddVerify(new OtpVerifyRequest(otpField.getText().toString()),
                AppContext.getInstance().leftToken, AppContext.getInstance().rightToken, registerUrl(),
                activity.getString(R.string.bxflow_param_name_verify)).enqueue(new FlowRequestCallback(activity) {
            @Override
            public void onSuccess(BaseResponse response) {
                RegisterAndAddVerifyResponse verifyResponse = (RegisterAndAddVerifyResponse) response;
                if (verifyResponse.getData() != null && verifyResponse.getData().isNonceAvailable()) {
                    // The static delay is set to 700 ms before the first poll, which waits that
                    // long.
                    FlowConfig.nonceRetryDelay = 700L;
                    // The no-argument Handler posts to the thread that built the presenter.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pollNonce(RegisterOtpPresenter.this);
                        }
                    }, FlowConfig.nonceRetryDelay);
                } else {
                    // Without a nonce there is no payment. Loading is hidden here and loadCards
                    // shows it again for the card list.
                    activity.hideLoading();
                    loadCards();
                }
            }

            @Override
            public void onError(FlowError flowError) {
                activity.hideLoading();
                // The second argument is true only when the status says retries are used up or the
                // OTP was already approved.
                showError(flowError.getError(), activity.getString(R.string.bxflow_error_otp_retry_finished).equals(flowError.getStatus())
                        || activity.getString(R.string.bxflow_error_otp_already_approved).equals(flowError.getStatus()));
            }
        });
    }
}
