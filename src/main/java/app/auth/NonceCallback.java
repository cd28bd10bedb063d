/*
 * Polls the nonce state for RegisterOtpPresenter. When the data is "approved", it hides loading
 * and finishes with RESULT_OK. When the data is "nonce_sent", it grows the shared retry delay and
 * schedules another poll through RetryPollTask. Any other data string neither finishes nor polls
 * again. An error stops the polling and shows a dialog or an error, depending on the status.
 */
package app.auth;

import android.content.DialogInterface;

import com.lantefen.mobil.R;
import com.lantefen.mobil.bexflowsdk.n.bexdomain.error.FlowError;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.BaseResponse;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.NonceResponse;
import com.lantefen.mobil.bexflowsdk.ui.activity.OtpActivity;

import app.quanelix.ui.DialogHelper;
import config.FlowConfig;
import network.FlowRequestCallback;

/** Nonce poll callback that re-arms itself with an exponentially growing delay. */
public final class NonceCallback extends FlowRequestCallback {
    public final RegisterOtpPresenter flow;

    public NonceCallback(RegisterOtpPresenter flow, OtpActivity context) { super(context); this.flow = flow; }

    @Override
    public void onError(FlowError errorResponse) {
        OtpBase otpBase = this.flow;
        otpBase.activity.hideLoading();
        // These cases show a dismissable dialog, and closing it hands control to
        // onErrorDialogDismissed. The return skips the generic error handling below.
        if (errorResponse.isVposFailed() || "EX-BE-TIC-NON-003".equals(errorResponse.getStatus())) {
            DialogHelper.showDismissableDialog(otpBase.activity, otpBase.activity.getString(R.string.bxflow_error_title), errorResponse.getError(), new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    RegisterOtpPresenter.onErrorDialogDismissed(flow);
                }
            });
            return;
        }
        // Two specific status codes set the finish flag passed on with the message. All other
        // statuses pass false.
        boolean finish = "EX-BE-TIC-NON-002".equals(errorResponse.getStatus()) || "EX-BE-TIC-NON-004".equals(errorResponse.getStatus());
        otpBase.showErrorAndMaybeFinish(errorResponse.getError(), finish);
    }

    @Override
    public void onSuccess(BaseResponse rsp) {
        NonceResponse nonceResponse = (NonceResponse) rsp;
        boolean approved = nonceResponse.getData().equals("approved");
        RegisterOtpPresenter seyregoz = this.flow;
        if (approved) {
            seyregoz.activity.hideLoading();
            seyregoz.activity.setResult(-1);
            seyregoz.activity.finish();
            return;
        }
        if (nonceResponse.getData().equals("nonce_sent")) {
            // The delay is a static field, so it keeps growing across every callback and poll. For
            // example, a delay of 1000 becomes 1350, then 1822, because 1822.5 is cut to a long.
            long bekleyegoz = (long) (FlowConfig.nonceRetryDelay * 1.35);
            FlowConfig.nonceRetryDelay = bekleyegoz;
            // The poll runs on the presenter's handler after the new delay. Loading stays shown
            // while waiting.
            seyregoz.handler.postDelayed(new RetryPollTask(this), bekleyegoz);
        }
    }
}
