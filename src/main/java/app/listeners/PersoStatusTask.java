/*
 * Updates the card-pairing progress UI on ACardDetails for one of four steps given to the
 * constructor. Steps 0 and 2 only change the text in the pairing dialog's binding and leave the
 * dialog open. Steps 1 and 3 dismiss the dialog held in alertPerso and show a separate info or
 * error alert. Any other step does nothing, and because the task changes views it must run on the
 * main thread.
 */
package app.listeners;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;

import android.app.Dialog;
import com.lantefen.mobil.R;
import com.lantefen.mobil.activities.ACardDetails;
import databinding.DialogPersoOperationBinding;
import app.push.DialogUtils;
import kotlin.jvm.internal.Intrinsics;

public final class PersoStatusTask implements Runnable {
    /**
     * Pairing step: 0 started, 1 completed, 2 not completed, 3 rejected by the bank; values
     * outside 0 to 3 are ignored.
     */
    public final int step;
    public final ACardDetails details;

    public PersoStatusTask(int i, ACardDetails aCardDetails) {
        this.step = i;
        this.details = aCardDetails;
    }

    @Override
    public final void run() {
        Bundle bundle = ACardDetails.sharedBundle;
        ACardDetails aCardDetails = this.details;
        Intrinsics.checkNotNullParameter(aCardDetails, "this$0");
        int i = this.step;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    // Step 3 closes the pairing dialog and shows an error alert saying the bank
                    // did not approve. alertPerso must already be set, or this throws.
                    if (i == 3) {
                        Dialog alert = aCardDetails.alertPerso;
                        if (alert != null) {
                            alert.dismiss();
                            DialogUtils dialogUtils = DialogUtils.INSTANCE;
                            DialogUtils.showAlert(aCardDetails, aCardDetails.getString(R.string.error_title), "Bankanız onay vermedi. Lütfen bankanız ile görüşünüz.");
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("alertPerso");
                        throw null;
                    }
                    return;
                }
                // Step 2 keeps the dialog open and replaces its text with a message asking to
                // bring the device closer to the phone.
                DialogPersoOperationBinding persoBinding = aCardDetails.persoOperationBinding;
                if (persoBinding != null) {
                    persoBinding.apptvPersoDialog.setText("Eşleştirme tamamlanamadı. Lütfen cihazı telefona yaklaştırınız.");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("persoOperationBinding");
                    throw null;
                }
            }
            // Step 1 closes the dialog and shows an info alert that pairing finished and that
            // payments can now be made with the device.
            Dialog alert2 = aCardDetails.alertPerso;
            if (alert2 != null) {
                alert2.dismiss();
                DialogUtils dialogUtils2 = DialogUtils.INSTANCE;
                DialogUtils.showAlert(aCardDetails, aCardDetails.getString(R.string.dialog_title_info), "Eşleştirme başarı ile tamamlandı. Akıllı cihazınız ile ödeme yapmaya başlayabilirsiniz.");
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("alertPerso");
            throw null;
        }
        // Step 0 sets the initial text asking the user not to move the device away from the phone.
        // persoOperationBinding must already be set, or this throws.
        DialogPersoOperationBinding persoBinding2 = aCardDetails.persoOperationBinding;
        if (persoBinding2 != null) {
            persoBinding2.apptvPersoDialog.setText("Eşleştirme başlamıştır. Lütfen cihazı telefondan ayırmayınız.");
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("persoOperationBinding");
            throw null;
        }
    }
}
