/*
 * Dialog button handler for the login agreement step. Mode 0 shows progress and resumes login with
 * the stored LoginResponse. Any other mode sends an approve-agreement request for the response's
 * user with its token, and leaves the reply to ALogin.LoginObserver.ApproveAgreementCallback.
 */
package app.listeners;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import app.util.ApiCallHelper;

import com.lantefen.mobil.activities.ALogin;
import com.lantefen.mobil.core.network.bexrequests.ApproveAgreementRequest;
import com.lantefen.mobil.core.network.bexresponses.LoginResponse;

public final class LoginApproveClickListener implements DialogInterface.OnClickListener {
    public final ALogin login;
    public final LoginResponse response;
    public final int mode;

    public LoginApproveClickListener(ALogin login, LoginResponse response, int mode) {
        this.mode = mode;
        this.login = login;
        this.response = response;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (mode) {
            case 0:

                ALogin loginActivity = this.login;
                LoginResponse loginResponse = this.response;
                ALogin.Companion companion = ALogin.Companion;
                Intrinsics.checkNotNullParameter(loginActivity, "");
                Intrinsics.checkNotNullParameter(loginResponse, "$loginResponse");
                // Progress is shown before continueLogin, so the screen shows progress while login
                // resumes.
                loginActivity.showProgress();
                loginActivity.continueLogin(loginResponse);
                break;

            default:
                ALogin loginActivity2 = this.login;
                LoginResponse loginResponse2 = this.response;
                Intrinsics.checkNotNullParameter(loginActivity2, "");
                ALogin.Companion companion2 = ALogin.Companion;
                // The request body carries only the user ID. The token is passed separately as
                // requestApproveAgreement's first argument.
                ApproveAgreementRequest approveAgreementRequest = new ApproveAgreementRequest(loginResponse2.getUserId());
                // ApiCallHelper ties the call to loginActivity and passes the result to an
                // ApproveAgreementCallback built from the same activity and response.
                ApiCallHelper.subscribeWithCallbacks(loginActivity2.getRetroFitManager().requestApproveAgreement(loginResponse2.getToken(), approveAgreementRequest), loginActivity2, new ALogin.LoginObserver.ApproveAgreementCallback(loginActivity2, loginResponse2));
                break;
        }
    }
}
