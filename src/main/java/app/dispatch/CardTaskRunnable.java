/*
 * Bundles several card-screen callbacks into one Runnable and picks the body to run from the kind
 * code given at construction, so one class can be posted for different outcomes. For kind 1, an
 * empty primary label with a non-null tertiary value starts NFC reader mode and shows a
 * non-cancelable pairing dialog. Any other kind 1 result shows an error alert instead. Any kind
 * other than 0 and 1 resets the enable switch and shows a warning that the process continues.
 * Target and argument are cast according to the kind, so callers must pass the object types that
 * kind expects.
 */
package app.dispatch;

import android.app.Dialog;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;

import app.listeners.CardDetailsDismissListener;
import app.listeners.ReaderModeDismissListener;
import app.push.DialogUtils;
import app.push.NfcTagCallback;

import com.lantefen.mobil.R;
import com.lantefen.mobil.activities.ACardDetails;
import com.lantefen.troyhce.InitCardResult;
import com.lantefen.troyhce.ProMobileResult;

import databinding.CardDetailsBinding;
import databinding.DialogPersoOperationBinding;

import app.ui.views.Labels;

import dialog.AlertDialogBuilder;

import kotlin.jvm.internal.Intrinsics;

import util2.ViewFinder;

public final class CardTaskRunnable implements Runnable {
    /**
     * Selects the branch in run: 0 and 1 have their own bodies, and every other value takes the
     * default branch.
     */
    public final int kind;
    /**
     * Cast per kind: a Labels instance for kind 1, and the card details activity for the default
     * branch.
     */
    public final Object target;
    /**
     * Cast per kind: the card details activity for kind 1, and an InitCardResult for the default
     * branch, the reverse of kind 1's order.
     */
    public final Object arg;

    public CardTaskRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object arg = this.arg;
        Object target = this.target;
        switch (kind) {
            case 0: {
                Runnable command = (Runnable) target;
                androidx.lifecycle.MappingUtils.requireNull(arg);
                Intrinsics.checkNotNullParameter(command, "$command");
                Intrinsics.checkNotNullParameter(null, "");
                throw null;
            }
            case 1: {
                Labels labels = (Labels) target;
                ACardDetails aCardDetails = (ACardDetails) arg;
                Bundle bundle = ACardDetails.bundle;
                Intrinsics.checkNotNullParameter(aCardDetails, "");
                // Success needs primary to be exactly the empty string and tertiary to be present.
                // For example, primary "" with tertiary "abc" enters reader mode and stores "abc"
                // as the device token, while any non-empty primary falls through to the error
                // alert below.
                if (Intrinsics.areEqual((String) labels.primary, "") && (String) labels.tertiary != null) {
                    aCardDetails.dismissProgress();
                    Log.i("ACardDetails", "Enabling reader mode");
                    // The callback is kept on the activity, so the same instance passed to
                    // enableReaderMode stays reachable from it.
                    aCardDetails.readerCallback = new NfcTagCallback(aCardDetails);
                    NfcAdapter defaultAdapter = NfcAdapter.getDefaultAdapter(aCardDetails);
                    // Without an NFC adapter the result is null, so reader mode is skipped but the
                    // pairing dialog is still built and shown.
                    if (defaultAdapter != null) {
                        defaultAdapter.enableReaderMode(aCardDetails, aCardDetails.readerCallback, aCardDetails.readerFlags, null);
                    }
                    View view = LayoutInflater.from(aCardDetails).inflate(R.layout.dialog_perso_operation, null, false);
                    // Id of the child view that is looked up next, reported when it is missing.
                    int missingId = R.id.apptv_perso_dialog;
                    AppCompatTextView textView = (AppCompatTextView) ViewFinder.findChild(view, R.id.apptv_perso_dialog);
                    if (textView != null) {
                        // Updated before the second lookup, so a missing progress bar, not the
                        // text view, is named in the exception below.
                        missingId = R.id.progress_circular;
                        ProgressBar progressBar = (ProgressBar) ViewFinder.findChild(view, R.id.progress_circular);
                        if (progressBar != null) {
                            aCardDetails.persoOperationBinding = new DialogPersoOperationBinding((RelativeLayout) view, textView, progressBar);
                            Dialog dialog = aCardDetails.alertPerso;
                            // A new dialog is created and shown only when none exists or the
                            // previous one is hidden; in both cases the token is still stored
                            // afterwards.
                            if (dialog == null || !dialog.isShowing()) {
                                AlertDialog.Builder builder = new AlertDialogBuilder(aCardDetails,
                                        "Akıllı Cihaz Eşleştirme");
                                DialogPersoOperationBinding widget = aCardDetails.persoOperationBinding;
                                if (widget == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("persoOperationBinding");
                                    throw null;
                                }
                                RelativeLayout layout = widget.getRoot();
                                builder.setView(layout);
                                builder.setNegativeButton(R.string.dialog_cancel, null);
                                builder.setOnDismissListener(new CardDetailsDismissListener(1, aCardDetails));
                                // Non-cancelable, so the back key and taps outside cannot close
                                // it; only the cancel button or code can.
                                builder.setCancelable(false);
                                aCardDetails.alertPerso = builder.create();
                                DialogPersoOperationBinding binding = aCardDetails.persoOperationBinding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("persoOperationBinding");
                                    throw null;
                                }
                                binding.apptvPersoDialog.setText("Lütfen cihazınızı (bileklik, saat, yüzük ...) telefona yaklaştırınız");
                                Dialog dialog2 = aCardDetails.alertPerso;
                                if (dialog2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("alertPerso");
                                    throw null;
                                }
                                dialog2.show();
                            }
                            // Reached both when a new dialog was shown and when one was already
                            // showing.
                            aCardDetails.deviceToken = (String) labels.tertiary;
                            return;
                        }
                    }
                    // Reached only when one of the two required child views is missing from the
                    // inflated layout; missingId names the one that failed.
                    String resourceName = view.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                // Failure path: progress is hidden before the error alert appears, and the alert's
                // dismissal goes to ReaderModeDismissListener with code 0.
                aCardDetails.dismissProgress();
                DialogUtils dialogUtils = DialogUtils.INSTANCE;
                String string = aCardDetails.getString(R.string.card_details_initIOT_Error);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.card_details_initIOT_Error)");
                DialogUtils.showErrorAlertForBase(aCardDetails, string, new ReaderModeDismissListener(aCardDetails, 0));
                return;
            }
            default: {
                ACardDetails aCardDetails2 = (ACardDetails) target;
                ProMobileResult proMobileResult = (InitCardResult) arg;
                Bundle bundle2 = ACardDetails.bundle;
                Intrinsics.checkNotNullParameter(aCardDetails2, "");
                CardDetailsBinding binding = aCardDetails2.binding;
                if (binding != null) {
                    // The listener is detached before unchecking, so setChecked(false) does not
                    // invoke switchListener; it is reattached right after.
                    binding.enableSwitch.setOnCheckedChangeListener(null);
                    CardDetailsBinding binding2 = aCardDetails2.binding;
                    if (binding2 != null) {
                        binding2.enableSwitch.setChecked(false);
                        CardDetailsBinding binding3 = aCardDetails2.binding;
                        if (binding3 != null) {
                            binding3.enableSwitch.setOnCheckedChangeListener(aCardDetails2.switchListener);
                            DialogUtils dialogUtils3 = DialogUtils.INSTANCE;
                            DialogUtils.showAlert(aCardDetails2, aCardDetails2.getString(R.string.warning_title),
                                    aCardDetails2.getString(R.string.hce_enable_process_continues_label));
                            // Composes the failure text from the result code and description and
                            // only checks it for null; this text is not what the alert shows.
                            Intrinsics.checkNotNullParameter("RegisterCard Failed :: \nResultCode -> " + proMobileResult.getResultCode() + "\nResult Description :: " + proMobileResult.getResultDescription(), "text");
                            aCardDetails2.dismissProgress();
                            return;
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
            }
        }
    }
}
