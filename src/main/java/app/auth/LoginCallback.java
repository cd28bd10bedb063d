/*
 * Completes the login request, and both outcomes first hide the loading indicator. Success stores
 * the typed identifier and whether it matches citizenIdPattern, then passes the response data to
 * the handler. Failure shows the error text in a dialog.
 */
package app.auth;

import com.lantefen.mobil.bexflowsdk.n.bexdomain.error.FlowError;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.BaseResponse;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.LoginResponse;
import com.lantefen.mobil.bexflowsdk.ui.activity.LoginActivity;

import app.quanelix.ui.DialogHelper;
import app.quanelix.ui.PrefsStore;
import network.FlowRequestCallback;

/** Handles the login response: dialogs on failure, persists identifier on success. */
public final class LoginCallback extends FlowRequestCallback {

    public final LoginHandler screen;

    public LoginCallback(LoginHandler screen, LoginActivity activity) {
        super(activity);
        this.screen = screen;
    }

    @Override public final void onSuccess(BaseResponse baseResponse) {
        BaseResponse response = baseResponse;
        LoginHandler h = screen;
        h.activity.hideLoading();
        // The identifier is read from the username field when the response arrives, not taken from
        // the response.
        String identifier = h.usernameInput.getText().toString();
        PrefsStore.saveUsername(identifier);
        PrefsStore.saveRememberTckn(h.citizenIdPattern.matcher(identifier).matches());
        // The cast assumes this request returns a LoginResponse; any other BaseResponse type
        // throws ClassCastException.
        LoginResponse r = (LoginResponse) response;
        h.handleLoginData(r.getData());
    }

    @Override public final void onError(FlowError flowError) {
        LoginHandler h = screen;
        h.activity.hideLoading();
        DialogHelper.showErrorDialog(h.activity, flowError.getError());
    }
}
