/*
 * Dialog button handler whose mode decides what the two untyped constructor arguments are and what
 * a click does. Modes 0 to 4 resolve a pending runtime-permission prompt from the
 * PermissionsDispatcher library. Mode 0 proceeds for ALogin, and modes 1 to 4 cancel for the
 * donation screen and three transfer fragments. Each of these modes then clears the owner's
 * dialog-shown flag. Any other mode treats the pair as a password-reset fragment and a login
 * response, and sends the approve-agreement request. Arguments that do not match the mode make the
 * casts throw ClassCastException.
 */
package app.listeners;

import android.content.DialogInterface;
import android.os.Bundle;

import app.transfer.CardNumberFragment;
import app.transfer.OthersFragment;
import app.transfer.PasswordCompleteLoginCallback;
import app.transfer.PasswordResetNewPasswordFragment;
import app.transfer.QrPaymentFragment;
import app.util.ApiCallHelper;

import com.lantefen.mobil.activities.ALogin;
import com.lantefen.mobil.activities.ASTKDonate;
import com.lantefen.mobil.core.network.RetroFitManager;
import com.lantefen.mobil.core.network.bexrequests.ApproveAgreementRequest;
import com.lantefen.mobil.core.network.bexresponses.LoginResponse;
import kotlin.jvm.internal.Intrinsics;
import permissions.dispatcher.PermissionRequest;

public final class ConfirmClickHandler implements DialogInterface.OnClickListener {
    /**
     * first and second have no fixed type; onClick casts them according to mode.
     */
    public final Object first;
    public final Object second;
    public final int mode;

    public ConfirmClickHandler(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (mode) {
            case 0:
                PermissionRequest requests = (PermissionRequest)
                        first;
                ALogin login = (ALogin) second;
                ALogin.Companion companion = ALogin.Companion;
                Intrinsics.checkNotNullParameter(requests, "$request");
                Intrinsics.checkNotNullParameter(login, "");
                // proceed() lets the permission request continue. Afterwards ALogin's
                // isDialogOnScreen flag is reset so that it no longer records an open dialog.
                requests.proceed();
                login.isDialogOnScreen = false;
                break;

            case 1:

                PermissionRequest requests2 = (PermissionRequest)
                        first;
                ASTKDonate donate = (ASTKDonate) second;

                Bundle bundle = ASTKDonate.sharedBundle;
                Intrinsics.checkNotNullParameter(requests2, "$request");
                Intrinsics.checkNotNullParameter(donate, "");
                // cancel() abandons the permission request instead of continuing it. The warning
                // flag is cleared in the same way as the dialog flag in mode 0.
                requests2.cancel();
                donate.setWarningShown(false);
                break;

            case 2:

                PermissionRequest requests3 = (PermissionRequest)
                        first;
                CardNumberFragment cardNumberFragment = (CardNumberFragment) second;

                int cardState = CardNumberFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(requests3, "$request");
                Intrinsics.checkNotNullParameter(cardNumberFragment, "");
                // This is the same cancel-and-reset pattern as mode 1, applied to the card-number
                // fragment's permission-dialog flag.
                requests3.cancel();
                cardNumberFragment.setPermissionDialogShown(false);
                break;

            case 3:

                PermissionRequest requests4 = (PermissionRequest)
                        first;
                QrPaymentFragment qrPaymentFragment = (QrPaymentFragment) second;

                int qrState = QrPaymentFragment.initialState;
                Intrinsics.checkNotNullParameter(requests4, "$request");
                Intrinsics.checkNotNullParameter(qrPaymentFragment, "");
                // This is the same cancel-and-reset pattern, applied to the QR payment fragment's
                // permission flag.
                requests4.cancel();
                qrPaymentFragment.setPermissionRequested(false);
                break;

            case 4:

                PermissionRequest requests5 = (PermissionRequest)
                        first;
                OthersFragment othersFragment = (OthersFragment) second;

                int defaultCode = OthersFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(requests5, "$request");
                Intrinsics.checkNotNullParameter(othersFragment, "");
                requests5.cancel();
                othersFragment.setPermissionRequested(false);
                break;

            default:

                // In this branch, first is the fragment and second is the LoginResponse that
                // supplies the token and the user ID.
                PasswordResetNewPasswordFragment resetFragment = (PasswordResetNewPasswordFragment) first;
                LoginResponse loginResponse = (LoginResponse) second;

                Intrinsics.checkNotNullParameter(resetFragment, "");
                // The ApproveAgreementRequest carries the user ID, and the token is passed as
                // requestApproveAgreement's first argument. ApiCallHelper subscribes to the call
                // with the fragment's context and hands the outcome to
                // PasswordCompleteLoginCallback, which holds both the fragment and the response.
                // getContext() is null once the fragment is detached.
                ApiCallHelper.subscribeWithCallbacks(resetFragment.getRetroFitManager().requestApproveAgreement(loginResponse.getToken(), new ApproveAgreementRequest(loginResponse.getUserId())), resetFragment.getContext(), new PasswordCompleteLoginCallback(resetFragment, loginResponse));
        }
    }
}
