/*
 * Maps a dialog dismissal to a follow-up step on the object that opened the dialog, chosen by a
 * case number fixed at construction. Depending on the case, it turns off NFC reader mode, goes
 * back, drops a saved secure login or schedules a delayed finish. Other cases finish a QR screen,
 * reset a dialog-shown flag, move focus inside a fragment, or clear a flag in a one-element
 * boolean array. The target is held as an Object and cast per branch, so the case number and the
 * target's type must agree or the cast throws ClassCastException.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import app.transfer.ChangeMsisdnFragment;
import app.transfer.ChangeEmailFragment;
import transfer.SessionFragment;
import app.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

import com.lantefen.mobil.activities.ACardDetails;
import com.lantefen.mobil.activities.ACodePayment;
import com.lantefen.mobil.activities.AExternalOTPPayment;
import com.lantefen.mobil.activities.ALogin;
import com.lantefen.mobil.activities.AQR;
import com.lantefen.mobil.activities.ATransactionHistory;

public final class ReaderModeDismissListener implements DialogInterface.OnDismissListener {
    /**
     * Values 0 to 9 pick a typed branch, and any other value, negatives included, treats the
     * target as a boolean array.
     */
    public final int caseId;
    public final Object target;

    public ReaderModeDismissListener(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface di) {
        int caseId = this.caseId;
        // Used only as the false result in the fingerprint visibility test in case 3.
        int zero = 0;
        Object target = this.target;
        switch (caseId) {
            case 0:
                {
                    ACardDetails details = (ACardDetails) target;
                    Bundle bundle = ACardDetails.bundle;
                    Intrinsics.checkNotNullParameter(details, "");
                    Log.i("ACardDetails", "Disabling reader mode");
                    // getDefaultAdapter returns null on a device without NFC, so reader mode is
                    // disabled only where an adapter exists.
                    NfcAdapter defaultAdapter = NfcAdapter.getDefaultAdapter(details);
                    if (defaultAdapter != null) {
                        defaultAdapter.disableReaderMode(details);
                    }
                    return;
                }
            case 1:
                {
                    ACodePayment payment = (ACodePayment) target;
                    Intrinsics.checkNotNullParameter(payment, "");
                    // Cleared before onBackPressed, so the flag is already false whatever back
                    // handling does next.
                    payment.dialogShown = false;
                    payment.onBackPressed();
                    return;
                }
            case 2:
                {
                    AExternalOTPPayment payment = (AExternalOTPPayment) target;
                    Intrinsics.checkNotNullParameter(payment, "");
                    payment.onBackPressed();
                    return;
                }
            case 3:
                {
                    // Drops the saved secure login, clears the input and fades out the fingerprint button
                    ALogin login = (ALogin) target;
                    Intrinsics.checkNotNullParameter(login, "");
                    securestore.EncryptedPrefs prefs = new securestore.EncryptedPrefs(login);
                    securestore.EncryptedPrefs.Editor editor = prefs.new Editor();
                    // secLog is set false and three entries are removed in the same editor, so one
                    // commit writes them all.
                    editor.putBoolean("secLog", false);
                    editor.remove("");
                    editor.remove("");
                    editor.remove("");
                    editor.commit();
                    com.lantefen.mobil.databinding.ActivityLoginBinding binding = login.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The password text is cleared in place, and focus then returns to the
                    // password field.
                    Editable text = binding.passwordInput.getText();
                    Intrinsics.checkNotNull(text);
                    text.clear();
                    com.lantefen.mobil.databinding.ActivityLoginBinding binding1 = login.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding1.passwordInput.requestFocus();
                    com.lantefen.mobil.databinding.ActivityLoginBinding binding2 = login.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View fingerView = binding2.appImgbtnFinger;
                    Intrinsics.checkNotNullExpressionValue(fingerView, "binding.appImgbtnFinger");
                    // A visibility of 0 is View.VISIBLE, so the fade runs only for a fingerprint
                    // button that is currently shown.
                    if ((fingerView.getVisibility() == 0 ? 1 : zero) != 0) {
                        com.lantefen.mobil.databinding.ActivityLoginBinding binding3 = login.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        AppCompatImageButton fingerButton = binding3.appImgbtnFinger;
                        Intrinsics.checkNotNullExpressionValue(fingerButton, "binding.appImgbtnFinger");
                        // ViewUtils.show runs first. Alpha then animates to 0 over 1000 ms, with
                        // ALogin.FingerFade.Listener attached to receive the animation events.
                        ViewUtils.show(fingerButton);
                        com.lantefen.mobil.databinding.ActivityLoginBinding binding4 = login.binding;
                        if (binding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        androidx.core.view.ViewPropertyAnimatorCompat animator = androidx.core.view.ViewCompat.animate(binding4.appImgbtnFinger);
                        animator.alpha(0.0F);
                        animator.setDuration(1000L);
                        animator.setListener(new ALogin.FingerFade.Listener(login));
                        animator.start();
                    }
                    return;
                }
            case 4:
                {
                    com.lantefen.mobil.activities.CountdownActivity dialogActivity = (com.lantefen.mobil.activities.CountdownActivity) target;
                    Intrinsics.checkNotNullParameter(dialogActivity, "");
                    // Unlike the countdown branch of ActivityDismissListener, nothing is called on
                    // the activity first. The ActivityFinisher with case 0 runs 100 ms later on
                    // the calling thread's looper.
                    new Handler().postDelayed(new ActivityFinisher(dialogActivity, 0), 100L);
                    return;
                }
            case 5:
                {
                    Activity activity = (AQR) target;
                    Intrinsics.checkNotNullParameter(activity, "");
                    // finish runs only when ViewUtils.isActivityAlive accepts the activity, so a
                    // late dismissal does nothing.
                    if (ViewUtils.isActivityAlive(activity)) {
                        activity.finish();
                    }
                    return;
                }
            case 6:
                {
                    ATransactionHistory history = (ATransactionHistory) target;
                    Bundle historyBundle = ATransactionHistory.bundle;
                    Intrinsics.checkNotNullParameter(history, "");
                    // Only the flag changes here, and the history screen stays open.
                    history.dialogShown = false;
                    return;
                }
            case 7:
                {
                    ChangeEmailFragment fragment = (ChangeEmailFragment) target;
                    Intrinsics.checkNotNullParameter(fragment, "");
                    com.lantefen.mobil.databinding.FragmentChangeEmailBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // After the dismissal, focus moves to the focusThief view.
                    binding.focusThief.requestFocus();
                    return;
                }
            case 8:
                {
                    ChangeMsisdnFragment fragment = (ChangeMsisdnFragment) target;
                    Intrinsics.checkNotNullParameter(fragment, "");
                    app.ui.views.CardNumberBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((View) binding.titleView).requestFocus();
                    return;
                }
            case 9:
                {
                    SessionFragment session = (SessionFragment) target;
                    Intrinsics.checkNotNullParameter(session, "");
                    // Resetting the flag is the only effect, and the session fragment stays in
                    // place.
                    session.dialogShown = false;
                    return;
                }
            default:
                {
                    // The caller shares a one-element array as a mutable flag, so the write to
                    // element 0 is visible wherever the array is held. An empty array throws
                    // ArrayIndexOutOfBoundsException.
                    boolean[] policyViewing = (boolean[]) target;
                    Intrinsics.checkNotNullParameter(policyViewing, "$isPolicyViewing");
                    policyViewing[0] = false;
                    return;
                }
        }
    }
}
