/*
 * Handles keyboard editor actions for three screens chosen by mode. Mode 0 submits a form and mode
 * 1 submits a transfer amount, both only on the Done action. Any other mode focuses the card input
 * on the send-money screen and validates it when it holds text. The returned boolean tells Android
 * whether the action was consumed.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lantefen.mobil.activities.FormActivity;
import databinding.SendMoneyBinding;
import app.transfer.SendMoneyFirstFragment;
import app.transfer.TransferAmountFragment;
import kotlin.jvm.internal.Intrinsics;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final int mode;
    public final Object target;

    public EditorActionHandler(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        int mode = this.mode;
        Object obj = this.target;
        switch (mode) {
            case 0:
                FormActivity formActivity = (FormActivity) obj;
                Intrinsics.checkNotNullParameter(formActivity, "this$0");
                // Returning true only for the Done action means the event is consumed and the
                // keyboard does nothing further.
                if (i != EditorInfo.IME_ACTION_DONE) {
                    return false;
                }
                formActivity.submit();
                return true;
            case 1:
                int entranceType = TransferAmountFragment.Companion.getEntranceType();
                TransferAmountFragment transferAmountFragment = (TransferAmountFragment) obj;
                Intrinsics.checkNotNullParameter(transferAmountFragment, "this$0");
                // Same rule as mode 0: only Done submits, and other actions such as Next return
                // false and keep their default handling.
                if (i != EditorInfo.IME_ACTION_DONE) {
                    return false;
                }
                transferAmountFragment.submitAmount();
                return true;
            default:
                int entranceDefault = SendMoneyFirstFragment.ENTRANCE_DEFAULT;
                SendMoneyFirstFragment sendMoneyFirstFragment = (SendMoneyFirstFragment) obj;
                Intrinsics.checkNotNullParameter(sendMoneyFirstFragment, "this$0");
                // Both a hardware Enter and the Done action move focus to the card input.
                if ((keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) || i == EditorInfo.IME_ACTION_DONE) {
                    sendMoneyFirstFragment.focusCardInput();
                    SendMoneyBinding sendMoneyBinding = sendMoneyFirstFragment.binding;
                    if (sendMoneyBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    CharSequence text = sendMoneyBinding.cardInput.getText();
                    // An empty card field only gets focus; validation runs only once some text is
                    // present.
                    if (text != null && text.length() != 0) {
                        sendMoneyFirstFragment.validateCardAndProceed();
                    }
                }
                // Always false, so the default editor handling still runs after this branch.
                return false;
        }
    }
}
