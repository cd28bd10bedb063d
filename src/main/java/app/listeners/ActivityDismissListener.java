/*
 * Turns a dialog dismissal into a follow-up action on the screen or fragment that opened the
 * dialog. Each instance holds one target object and a case number, both fixed at construction.
 * onDismiss switches on the number and casts the target to the type that case expects. It then
 * navigates back, finishes the activity, resets a flag or clears form fields. The caller must pair
 * each case number with a target of the matching type, because the cast runs before any other work
 * and a mismatch throws ClassCastException.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;

import app.callbacks.LoginManager;
import app.transfer.ChangePasswordFragment;
import app.transfer.RegisterSecondFragment;
import app.util.ViewUtils;
import runtime.NullChecks;

import com.lantefen.mobil.activities.ABase;
import com.lantefen.mobil.activities.ACampaignDetails;
import com.lantefen.mobil.activities.ACodePayment;
import com.lantefen.mobil.activities.AHceResult;
import com.lantefen.mobil.activities.ALogin;
import com.lantefen.mobil.activities.AQR;
import com.lantefen.mobil.activities.ASupport;

public final class ActivityDismissListener implements DialogInterface.OnDismissListener {
    /**
     * Selects the branch in onDismiss. Values 0 to 7 map to fixed target types, and every other
     * value, negatives included, falls to the RegisterSecondFragment branch.
     */
    public final int caseId;
    /**
     * Held as a plain Object and cast in each branch, so its real type must agree with caseId.
     */
    public final Object target;

    public ActivityDismissListener(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface di) {
        int caseId = this.caseId;
        Object target = this.target;
        switch (caseId) {
            case 0:
                {
                    // The campaign details screen here and the support screen in case 6 both leave
                    // through ABase.navigateBack with the same argument.
                    ABase base = (ACampaignDetails) target;
                    NullChecks.checkParameter(base, "");
                    base.navigateBack("");
                    return;
                }
            case 1:
                {
                    ACodePayment payment = (ACodePayment) target;
                    NullChecks.checkParameter(payment, "");
                    // The flag is cleared before onBackPressed, so it is already false if back
                    // handling finishes the activity or opens another dialog.
                    payment.dialogShown = false;
                    payment.onBackPressed();
                    return;
                }
            case 2:
                {
                    Activity activity = (AHceResult) target;
                    Bundle resultBundle = AHceResult.bundle;
                    NullChecks.checkParameter(activity, "");
                    activity.finish();
                    return;
                }
            case 3:
                {
                    ALogin login = (ALogin) target;
                    NullChecks.checkParameter(login, "");
                    // The session is cleared before handleExit and finishAndRemoveTask, so it is
                    // gone before the exit runs. finishAndRemoveTask also drops the task from the
                    // recent-apps list.
                    LoginManager.INSTANCE.clearSession();
                    ALogin.Companion dismissState = ALogin.Companion;
                    login.handleExit(3);
                    login.finishAndRemoveTask();
                    return;
                }
            case 4:
                {
                    com.lantefen.mobil.activities.CountdownActivity dialogActivity = (com.lantefen.mobil.activities.CountdownActivity) target;
                    NullChecks.checkParameter(dialogActivity, "");
                    // The activity is told about the dismissal first. The ActivityFinisher with
                    // case 2 then runs 100 ms later on the looper of the thread that called
                    // onDismiss.
                    dialogActivity.onDialogDismissed();
                    new Handler().postDelayed(new ActivityFinisher(dialogActivity, 2), 100L);
                    return;
                }
            case 5:
                {
                    Activity activity = (AQR) target;
                    int qrFlag = AQR.requestCode;
                    NullChecks.checkParameter(activity, "");
                    // finish is called only when ViewUtils.isActivityAlive accepts the activity,
                    // so a dismissal that arrives for a screen that fails that check does nothing.
                    if (ViewUtils.isActivityAlive(activity)) {
                        activity.finish();
                    }
                    return;
                }
            case 6:
                {
                    ABase base = (ASupport) target;
                    NullChecks.checkParameter(base, "");
                    base.navigateBack("");
                    return;
                }
            case 7:
                {
                    // Clears both password fields and masks them again
                    ChangePasswordFragment fragment = (ChangePasswordFragment) target;
                    NullChecks.checkParameter(fragment, "");
                    // Each step re-reads fragment.binding and checks it. If the binding is null,
                    // the branch ends in an exception instead of touching views.
                    com.lantefen.mobil.databinding.FormBinding binding1 = fragment.binding;
                    if (binding1 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    ((AppCompatEditText) binding1.appedtOldPassword).setText("");
                    com.lantefen.mobil.databinding.FormBinding binding2 = fragment.binding;
                    if (binding2 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    ((AppCompatEditText) binding2.appedtNewPassword).setText("");
                    com.lantefen.mobil.databinding.FormBinding binding3 = fragment.binding;
                    if (binding3 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    ((AppCompatEditText) binding3.appedtOldPassword).setTransformationMethod(new PasswordTransformationMethod());
                    com.lantefen.mobil.databinding.FormBinding binding4 = fragment.binding;
                    if (binding4 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    ((AppCompatImageButton) binding4.appibtnEyeOld).setImageResource(2131231023);
                    com.lantefen.mobil.databinding.FormBinding binding5 = fragment.binding;
                    if (binding5 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    ((AppCompatEditText) binding5.appedtNewPassword).setTransformationMethod(new PasswordTransformationMethod());
                    com.lantefen.mobil.databinding.FormBinding binding6 = fragment.binding;
                    if (binding6 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    ((AppCompatImageButton) binding6.appibtnEye).setImageResource(2131231023);
                    com.lantefen.mobil.databinding.FormBinding binding7 = fragment.binding;
                    if (binding7 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    ((View) binding7.appedtOldPassword).requestFocus();
                    return;
                }
            default:
                {
                    RegisterSecondFragment fragment = (RegisterSecondFragment) target;
                    boolean strictLengthCheck = RegisterSecondFragment.strictLengthCheck;
                    NullChecks.checkParameter(fragment, "");
                    // Only the personalDataDialogShown flag changes here; nothing is navigated or
                    // finished.
                    fragment.personalDataDialogShown = false;
                    return;
                }
        }
    }
}
