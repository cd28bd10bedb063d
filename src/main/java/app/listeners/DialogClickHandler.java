/*
 * Single-target dialog click handler. The mode says what the stored object is and which screen
 * action a button press runs. The actions close screens (login, transfer, password reset), cancel
 * a payment over the network, refocus or clear form fields, open location settings, or reset a
 * wallet flag. Most branches cast the target and reject null through Kotlin's parameter check. A
 * target of the wrong type for its mode throws ClassCastException. Any mode above 8 treats the
 * target as an FWallet.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import app.transfer.CardNumberFragment;
import app.transfer.ChangeEmailFragment;
import app.transfer.ChangePasswordFragment;
import app.transfer.OthersFragment;
import app.transfer.PasswordResetNewPasswordFragment;
import app.transfer.TransferAmountFragment;
import app.util.ApiCallHelper;
import com.lantefen.mobil.databinding.FormBinding;
import com.lantefen.mobil.databinding.FragmentChangeEmailBinding;
import kotlin.jvm.internal.Intrinsics;
import payment.state.WalletSession;
import ui.FocusRunnable;

import com.lantefen.mobil.activities.ADashboard;
import com.lantefen.mobil.activities.ALogin;
import com.lantefen.mobil.activities.APayment;
import com.lantefen.mobil.activities.CancelPaymentCallback;
import com.lantefen.mobil.activities.CountdownActivity;
import com.lantefen.mobil.core.network.RetroFitManager;
import com.lantefen.mobil.core.network.bexrequests.CancelPaymentRequest;
import com.lantefen.mobil.fragments.FWallet;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    /**
     * Untyped; its class must match the mode, because each case casts it.
     */
    public final Object target;
    public final int mode;

    public DialogClickHandler(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (mode) {
            case 0:

                ALogin login = (ALogin) target;
                ALogin.Companion companion = ALogin.Companion;
                Intrinsics.checkNotNullParameter(login, "");
                login.finish();
                break;

            case 1:

                CountdownActivity countdownActivity = (CountdownActivity) target;
                // Delegates to a static hook on CountdownActivity and passes in the activity
                // itself.
                CountdownActivity.onConfirmClicked(countdownActivity);
                break;

            case 2: {

                APayment aPayment = (APayment) target;
                // Progress is shown before the cancel request is sent, and CancelPaymentCallback
                // receives the outcome.
                aPayment.showProgress();
                RetroFitManager loginService = aPayment.getRetrofitManager();
                String uId = aPayment.getUserStorage().getSessionToken();
                String userId = aPayment.getUserStorage().getUserId();
                // The cancel request is built from the stored user ID plus the wallet session's
                // title and reference. It is sent under the session token.
                String paymentId = aPayment.walletSession().getTitle();
                String paymentCode = aPayment.walletSession().getReference();
                CancelPaymentRequest cancelPaymentRequest = new CancelPaymentRequest(
                        userId, paymentId, paymentCode, "");
                ApiCallHelper.subscribeWithCallbacks(loginService.requestCancelPayment(uId, cancelPaymentRequest), aPayment, new CancelPaymentCallback(aPayment));
                break;
            }

            case 3:

                TransferAmountFragment transferFragment = (TransferAmountFragment) target;
                Intrinsics.checkNotNullParameter(transferFragment, "");
                Activity activity1 = transferFragment.getActivity();
                if (activity1 != null) {
                    // setResult(0) is Activity.RESULT_CANCELED. It is set before finish so the
                    // caller receives it. getActivity() is null when the fragment is detached,
                    // which is why both calls are checked.
                    activity1.setResult(0);
                }
                Activity activity2 = transferFragment.getActivity();
                if (activity2 != null) {
                    activity2.finish();
                }
                // When the repository reports completion, the dashboard is started on tab 2 with
                // ADashboard's shared extras. setStartTab is stored before the start, and the
                // start is skipped if the fragment has no context.
                if (transferFragment.getRepository().isCompleted()) {
                    ADashboard.Companion.setStartTab(2);
                    Context context = transferFragment.getContext();
                    Intent intent = new Intent(context, ADashboard.class);
                    intent.putExtras(ADashboard.extras);
                    if (context != null) {
                        context.startActivity(intent);
                    }
                }

                break;

            case 4:

                Fragment cardNumberFragment = (CardNumberFragment) target;
                Intrinsics.checkNotNullParameter(cardNumberFragment, "");
                Activity activity = cardNumberFragment.getActivity();
                // getCurrentFocus() returns null when no view in the window has focus, and the
                // activity itself may be gone, so both are checked before posting.
                View view = activity != null ? activity.getCurrentFocus() : null;
                if (view != null) {
                    // FocusRunnable with mode 1 is queued on the focused view's message queue
                    // instead of running inline.
                    view.post(new FocusRunnable(view, 1));
                }
                break;

            case 5:

                ChangeEmailFragment emailFragment = (ChangeEmailFragment) target;
                Intrinsics.checkNotNullParameter(emailFragment, "");
                FragmentChangeEmailBinding formBinding = emailFragment.binding;
                // A null binding means the fragment's view binding is not set. The lateinit check
                // throws UninitializedPropertyAccessException instead of continuing.
                if (formBinding != null) {
                    formBinding.appedtNewEmail.requestFocus();
                    emailFragment.showMessage("");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;

            case 6:

                ChangePasswordFragment passwordFragment = (ChangePasswordFragment) target;
                Intrinsics.checkNotNullParameter(passwordFragment, "");
                FormBinding formBinding2 = passwordFragment.binding;
                if (formBinding2 != null) {
                    // Both password fields are cleared, then focus returns to the old-password
                    // field. The binding is read again before each step, and each read has the
                    // same uninitialized check.
                    formBinding2.appedtOldPassword.setText("");
                    FormBinding formBinding3 = passwordFragment.binding;
                    if (formBinding3 != null) {
                        formBinding3.appedtNewPassword.setText("");
                        FormBinding formBinding4 = passwordFragment.binding;
                        if (formBinding4 != null) {
                            formBinding4.appedtOldPassword.requestFocus();
                            passwordFragment.showMessage("");
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;

            case 7:

                Fragment fragment = (OthersFragment) target;
                int defaultCode = OthersFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(fragment, "");
                // Opens the system location settings screen through its intent action.
                // Fragment.startActivity throws IllegalStateException if the fragment is not
                // attached.
                Intent intent1 = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                fragment.startActivity(intent1);
                break;

            case 8:

                PasswordResetNewPasswordFragment resetFragment = (PasswordResetNewPasswordFragment) target;
                Intrinsics.checkNotNullParameter(resetFragment, "");
                // The back stack is cleared before the host activity finishes. If the fragment is
                // detached, only the clear happens.
                resetFragment.clearBackStack();
                Activity activity3 = resetFragment.getActivity();
                if (activity3 != null) {
                    activity3.finish();
                    break;
                }
                break;

            default:

                FWallet fWallet = (FWallet) target;
                Intrinsics.checkNotNullParameter(fWallet, "");
                // Only FWallet's request-money flag is reset; nothing else changes for this mode.
                fWallet.setRequestMoneyShown(false);


        }
    }
}
