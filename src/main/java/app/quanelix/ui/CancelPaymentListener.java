/*
 * Handles a dialog button press by sending a cancel-after-login request built from the session
 * token, ticket and ticket path held by AppContext. The click shows the activity's loading state,
 * and the enqueued FlowRequestCallback hides it again. Success and error both end the same way:
 * result code 2005 is set on the presenter's activity and that activity is finished, so the caller
 * sees one outcome whether or not the cancel call worked.
 */
package app.quanelix.ui;

import android.content.DialogInterface;

import com.lantefen.mobil.R;
import com.lantefen.mobil.bexflowsdk.n.bexdomain.error.FlowError;
import com.lantefen.mobil.bexflowsdk.n.bexrequests.CancelAfterLoginRequest;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.BaseResponse;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.CancelPaymentResponse;
import com.lantefen.mobil.bexflowsdk.ui.ac.P;

import network.ApiClient;
import network.FlowRequestCallback;
import app.auth.ErrorDialogHolder;
import app.auth.InstallmentPresenter;
import session.AppContext;

public final class CancelPaymentListener implements DialogInterface.OnClickListener {

    public final P flowActivity;
    /**
     * Declared as DialogHelper.DialogKey, but the constructor only accepts an ErrorDialogHolder,
     * so the callbacks can always cast it back without a check.
     */
    public final DialogHelper.DialogKey flowHost;

    public CancelPaymentListener(P flowActivity, ErrorDialogHolder flowHost) {
        this.flowActivity = flowActivity;
        this.flowHost = flowHost;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final P activity = this.flowActivity;
        activity.showLoading();
        AppContext context = AppContext.getInstance();
        // The token goes both into the request object and in as a separate argument, and the
        // ticket path is formatted into a string resource before being passed.
        ApiClient.getInstance()
                .requestCancelAfterLogin(
                        new CancelAfterLoginRequest(
                                context.token,
                                activity.getString(R.string.bxflow_cncl_card_l)
                        ),
                        context.token,
                        context.ticket,
                        activity.getString(R.string.bxflow_cp_algn,
                                context.ticketPath
                        ),
                        activity.getString(R.string.bxflow_param_name_cancel)
                )
                .enqueue(new FlowRequestCallback(activity) {

                    @Override
                    public void onSuccess(BaseResponse response) {
                        CancelPaymentResponse canceled = (CancelPaymentResponse) response;
                        activity.hideLoading();
                        final InstallmentPresenter presenter = ((ErrorDialogHolder) flowHost).presenter;
                        presenter.activity.setResult(2005);
                        presenter.activity.finish();
                    }

                    // Errors are not shown to the user here; the flow is closed exactly as on
                    // success.
                    @Override
                    public void onError(FlowError error) {
                        activity.hideLoading();
                        final InstallmentPresenter presenter = ((ErrorDialogHolder) flowHost).presenter;
                        presenter.activity.setResult(2005);
                        presenter.activity.finish();
                    }
                });
    }
}
