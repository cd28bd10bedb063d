/*
 * OTP step for adding a card, built on OtpBase. It starts from the CardAddData reply, path and
 * token, plus the original start request. Resend sends that same request again and replaces path,
 * token and the OTP reply with the fresh response. Verify sends the entered code with the latest
 * card token and path. When verification succeeds, it stores the returned cards and then fetches
 * the full card list. CardListDialogCallback finishes the activity from that list response.
 */
package app.auth;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.lantefen.mobil.R;
import com.lantefen.mobil.bexflowsdk.n.RFM;
import com.lantefen.mobil.bexflowsdk.n.bexdomain.card.CardAddData;
import com.lantefen.mobil.bexflowsdk.n.bexdomain.error.FlowError;
import com.lantefen.mobil.bexflowsdk.n.bexrequests.CardAddStartRequest;
import com.lantefen.mobil.bexflowsdk.n.bexrequests.CardListRequest;
import com.lantefen.mobil.bexflowsdk.n.bexrequests.OtpVerifyRequest;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.BaseResponse;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.CardAddResponse;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.CardAddVerifyResponse;
import com.lantefen.mobil.bexflowsdk.ui.activity.OtpActivity;
import com.google.android.material.textfield.TextInputLayout;

import network.ApiClient;
import network.FlowRequestCallback;
import session.AppContext;

public final class CardAddOtpStep extends OtpBase {
    public final CardAddStartRequest request;
    /**
     * Mutable because every successful resend replaces it. verifyOtp always reads the latest
     * value.
     */
    public String path;
    public String token;

    public CardAddOtpStep(OtpActivity activity, AppCompatTextView introLabel, AppCompatTextView counterLabel, com.google.android.material.textfield.TextInputLayout inputLayout, AppCompatEditText otpField, AppCompatTextView senderLabel, AppCompatTextView callLabel, AppCompatButton confirmButton, CardAddData data, CardAddStartRequest request) {
        super(activity, introLabel, counterLabel, inputLayout, otpField, senderLabel, callLabel, confirmButton, data.getReply());
        this.request = request;
        this.path = data.getPath();
        this.token = data.getToken();
        // The request object is shared with resendOtp, so every resend from this step goes out
        // with the retry flag set.
        request.setRetry(true);
    }

    @Override
    public void resendOtp() {
        RFM apiService = ApiClient.getService();
        OtpActivity otpActivity = this.activity;
        // The path argument is built from the session path through the bxflow_ca_p format. This is
        // the same endpoint and arguments that the form's first submit uses.
        apiService.requestCardAddStart(this.request, AppContext.getInstance().token, otpActivity.getString(R.string.bxflow_ca_p, AppContext.getInstance().path), otpActivity.getString(R.string.bxflow_param_name_card)).enqueue(new FlowRequestCallback(otpActivity) {
            @Override
            public void onError(FlowError error) {
                activity.hideLoading();
                error.getStatus();
                showError(error.getError(), false);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                CardAddResponse cardAddResponse = (CardAddResponse) response;
                path = cardAddResponse.getData().getPath();
                token = cardAddResponse.getData().getToken();
                // Updates OtpBase's fields (resend count, expected reply, state) and then redraws
                // through setupViews.
                resendCount++;
                otp = cardAddResponse.getData().getReply();
                state = 1;
                setupViews();
                activity.hideLoading();
            }
        });
    }

    @Override
    public void verifyOtp() {
        RFM apiService = ApiClient.getService();
        String code = this.otpField.getText().toString();
        String authToken = AppContext.getInstance().token;
        String cardToken = this.token;
        String pathId = AppContext.getInstance().path;
        String cardPath = this.path;
        OtpActivity otpActivity = this.activity;
        // The URL path combines the session path with this step's card path. The header token is
        // the card token from the latest start response.
        apiService.requestCardVerify(new OtpVerifyRequest(code), authToken, cardToken, otpActivity.getString(R.string.bxflow_cav_p, pathId, cardPath), otpActivity.getString(R.string.bxflow_param_name_verify)).enqueue(new FlowRequestCallback(otpActivity) {
            @Override
            public void onError(FlowError error) {
                activity.hideLoading();
                error.getStatus();
                // The flag passed to showError is true only when the status equals one of two
                // string resources. Every other status passes false.
                showError(error.getError(), activity.getString(R.string.bxflow_error_otp_retry_finished).equals(error.getStatus()) || activity.getString(R.string.bxflow_error_otp_already_approved).equals(error.getStatus()));
            }

            @Override
            public void onSuccess(BaseResponse response) {
                CardAddVerifyResponse verifyResponse = (CardAddVerifyResponse) response;
                // These cards are stored immediately. The card-list response below overwrites them
                // again.
                AppContext.getInstance().cards = verifyResponse.getData().getCards();
                // Loading is not hidden at this point. CardListDialogCallback hides it in both of
                // its outcomes.
                ApiClient.getService().requestCardList(AppContext.getInstance().token, new CardListRequest(AppContext.getInstance().merchantProfile.getId()), activity.getString(R.string.bxflow_uclp, AppContext.getInstance().path), activity.getString(R.string.bxflow_param_name_cardList)).enqueue(new CardListDialogCallback(CardAddOtpStep.this, activity));
            }
        });
    }
}
