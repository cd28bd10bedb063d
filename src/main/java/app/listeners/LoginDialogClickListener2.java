package app.listeners;

import android.content.DialogInterface;

import app.callbacks.LoginManager;
import app.push.BiometricAuth;
import bindings.LoginBinding;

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
                ih.g_2.f(loginActivity, "");
                ih.g_2.f(loginResponse, "$loginResponse");
                if (BiometricAuth.instance == null) {
                    BiometricAuth.instance = new BiometricAuth();
                }
                ih.g_2.c(BiometricAuth.instance);
                String username = loginActivity.getUsername();
                LoginBinding loginBinding = loginActivity.binding;
                if (loginBinding != null) {
                    String password = String.valueOf(loginBinding.passwordInput.getText());
                    String userId = loginResponse.getUserId();
                    ih.g_2.c(userId);
                    BiometricAuth.authenticateAndSave(loginActivity, new BiometricSaveCallback(loginActivity, loginResponse), username, password, userId);
                    break;
                } else {
                    ih.g_2.l("binding");
                    throw null;
                }

            default:
                ALogin loginActivity2 = this.login;
                LoginResponse loginResponse2 = this.response;
                ih.g_2.f(loginActivity2, "");
                loginActivity2.hideProgress();
                if (loginActivity2.getLoginSettings().loginType == 1) {
                    loginActivity2.restartLogin();
                } else {
                    loginActivity2.getRetroFitManager().requestLogout(loginResponse2.getToken());
                    LoginManager.INSTANCE.getSessionState().reset();
                }

        }
    }
}
