/*
 * Handles the phone-selection response of the password reset. It hides loading and builds a
 * completion request from the response's SMS id and user id, the session's citizen id and the
 * presenter's reference. It hands that request, with the chosen phone number, to showCodeScreen.
 * Errors only hide loading and show the error dialog.
 */
package app.auth;

import com.lantefen.mobil.bexflowsdk.n.bexdomain.error.FlowError;
import com.lantefen.mobil.bexflowsdk.n.bexrequests.ResetPasswordCompleteRequest;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.BaseResponse;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.ResetPasswordPhoneSelectResponse;
import com.lantefen.mobil.bexflowsdk.ui.ac.PS;

import app.quanelix.ui.DialogHelper;
import session.AppContext;
import network.FlowRequestCallback;

/** On success, launches reset step 2 with the selected phone's OTP. */
public final class ResetPhoneSelectCallback extends FlowRequestCallback {

    public final PhoneSelector screen;

    public ResetPhoneSelectCallback(PhoneSelector screen, PS activity) {
        super(activity);
        this.screen = screen;
    }

    @Override public final void onSuccess(BaseResponse baseResponse) {
        BaseResponse response = baseResponse;
        PhoneSelector p = screen;
        p.presenter.activity.hideLoading();
        // Both casts assume this endpoint returns a ResetPasswordPhoneSelectResponse; any other
        // type throws ClassCastException.
        ResetPasswordCompleteRequest request = new ResetPasswordCompleteRequest(
                ((ResetPasswordPhoneSelectResponse) response).getData().getSmsId(),
                "",
                AppContext.getInstance().citizenId,
                ((ResetPasswordPhoneSelectResponse) response).getData().getUserId(),
                p.presenter.activity.presenter.reference,
                ""
        );
        // The number shown comes from selectedIndex at response time, so a row picked while the
        // request was in flight decides which phone is displayed.
        p.presenter.activity.presenter
                .showCodeScreen(request, 1, p.response.getData().getPhoneList()[p.selectedIndex].getPhone());
    }

    @Override public final void onError(FlowError flowError) {
        PhoneSelector p = screen;
        p.presenter.activity.hideLoading();
        DialogHelper.showErrorDialog(p.presenter.activity, flowError.getError());
    }
}
