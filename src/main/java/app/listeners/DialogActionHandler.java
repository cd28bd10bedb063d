package app.listeners;

import android.content.DialogInterface;
import android.os.Bundle;

import app.callbacks.LoginManager;
import app.transfer.CardNumberFragment;
import app.transfer.OthersFragment;
import app.transfer.QrPaymentFragment;

import com.lantefen.mobil.activities.ABase;
import com.lantefen.mobil.activities.ALogin;
import com.lantefen.mobil.activities.AOTPRegisterWithCard;
import com.lantefen.mobil.activities.ASTKDonate;
import com.lantefen.mobil.core.network.bexresponses.LoginResponse;
import permissions.dispatcher.PermissionRequest;

public final class DialogActionHandler implements DialogInterface.OnClickListener {
    public final Object first;
    public final Object second;
    public final int mode;

    public DialogActionHandler(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(DialogInterface dInterface, int i) {
        switch (mode) {
            case 0:
                PermissionRequest requests = (PermissionRequest)
                        first;
                ALogin login = (ALogin) second;
                ALogin.Companion companion = ALogin.Companion;
                ih.g_2.f(requests, "$request");
                ih.g_2.f(login, "");
                requests.cancel();
                login.isDialogOnScreen = false;
                break;

            case 1:


                ABase base = (AOTPRegisterWithCard) first;
                LoginResponse loginResponse = (LoginResponse) second;

                    ih.g_2.f(base, "");
                    base.showProgress();
                LoginManager.INSTANCE.completeLogin(base, loginResponse);
                break;

            case 2:

                PermissionRequest requests2 = (PermissionRequest)
                        first;
                ASTKDonate donate = (ASTKDonate) second;

                Bundle bundle = ASTKDonate.sharedBundle;
                ih.g_2.f(requests2, "$request");
                ih.g_2.f(donate, "");
                requests2.proceed();
                donate.warningShown = false;
                break;

            case 3:

                PermissionRequest requests3 = (PermissionRequest)
                        first;
                CardNumberFragment cardNumberFragment = (CardNumberFragment) second;

                int cardState = CardNumberFragment.INITIAL_STATE;
                ih.g_2.f(requests3, "$request");
                ih.g_2.f(cardNumberFragment, "");
                requests3.proceed();
                cardNumberFragment.permissionDialogShown = false;
                break;

            case 4:

                PermissionRequest requests4 = (PermissionRequest)
                        first;
                QrPaymentFragment qrPaymentFragment = (QrPaymentFragment) second;

                int qrState = QrPaymentFragment.initialState;
                ih.g_2.f(requests4, "$request");
                ih.g_2.f(qrPaymentFragment, "");
                requests4.proceed();
                qrPaymentFragment.permissionRequested = false;
                break;

            default:

                PermissionRequest requests5 = (PermissionRequest)
                        first;
                OthersFragment othersFragment = (OthersFragment) second;

                int defaultCode = OthersFragment.DEFAULT_CODE;
                ih.g_2.f(requests5, "$request");
                ih.g_2.f(othersFragment, "");
                requests5.proceed();
                othersFragment.permissionRequested = false;
                break;





        }
    }
}
