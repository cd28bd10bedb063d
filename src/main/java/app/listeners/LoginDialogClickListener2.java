/*
 * Dialog button handler that runs after a login response arrives. Mode 0 saves the typed
 * credentials behind biometric authentication, and it creates the shared BiometricAuth instance on
 * first use. Any other mode hides progress and then, depending on the stored login type, either
 * restarts the login screen or logs the session out.
 */
package app.listeners;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import app.callbacks.LoginManager;
import app.push.BiometricAuth;
import app.util.ApiCallHelper;
import com.lantefen.mobil.databinding.ActivityLoginBinding;

import com.lantefen.mobil.activities.ALogin;
import com.lantefen.mobil.core.network.bexresponses.LoginResponse;

public final class LoginDialogClickListener2 implements DialogInterface.OnClickListener {
    public final ALogin login;
    public final LoginResponse response;
    public final int mode;

    public LoginDialogClickListener2(ALogin login, LoginResponse response, int mode) {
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
                // The shared BiometricAuth is created on first use, so the checkNotNull below
                // passes.
                if (BiometricAuth.Companion.getInstance() == null) {
                    BiometricAuth.Companion.setInstance(new BiometricAuth());
                }
                Intrinsics.checkNotNull(BiometricAuth.Companion.getInstance());
                String username = loginActivity.getUsername();
                ActivityLoginBinding loginBinding = loginActivity.binding;
                if (loginBinding != null) {
                    // String.valueOf turns the field's Editable into plain text. A null from
                    // getText() would become the four-letter text null.
                    String password = String.valueOf(loginBinding.passwordInput.getText());
                    String userId = loginResponse.getUserId();
                    // The user ID must be present. checkNotNull throws NullPointerException
                    // otherwise, before any credentials are handed over.
                    Intrinsics.checkNotNull(userId);
                    // Username, password and user ID are passed to authenticateAndSave together
                    // with a BiometricLoginCallback that holds the activity and the response.
                    BiometricAuth.Companion.authenticateAndSave(loginActivity, new BiometricLoginCallback(loginActivity, loginResponse), username, password, userId);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

            default:
                ALogin loginActivity2 = this.login;
                LoginResponse loginResponse2 = this.response;
                Intrinsics.checkNotNullParameter(loginActivity2, "");
                loginActivity2.hideProgress();
                // Login type 1 restarts the login flow on the device. Any other type calls
                // requestLogout with the response token, passing null as the callback, and then
                // resets LoginManager's session state.
                if (loginActivity2.getLoginSettings().loginType == 1) {
                    loginActivity2.restartLogin();
                } else {
                    ApiCallHelper.subscribeWithCallbacks(loginActivity2.getRetroFitManager().requestLogout(loginResponse2.getToken()), loginActivity2, null);
                    LoginManager.INSTANCE.getSessionState().reset();
                }

        }
    }
}
