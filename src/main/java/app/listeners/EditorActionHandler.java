package app.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import com.lantefen.mobil.activities.FormActivity;
import databinding.SendMoneyBinding;
import app.transfer.SendMoneyFirstFragment;
import app.transfer.TransferAmountFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Editor-action handler: mode 0 FormActivity, mode 1 TransferAmountFragment, and any other mode
 * SendMoneyFirstFragment.
 */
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
                // 6 is EditorInfo.IME_ACTION_DONE. Returning true only for it means the event is
                // consumed and the keyboard does nothing further.
                if (i != 6) {
                    return false;
                }
                formActivity.submit();
                return true;
            case 1:
                int entranceType = TransferAmountFragment.Companion.getEntranceType();
                TransferAmountFragment transferAmountFragment = (TransferAmountFragment) obj;
                Intrinsics.checkNotNullParameter(transferAmountFragment, "this$0");
                if (i != 6) {
                    return false;
                }
                transferAmountFragment.submitAmount();
                return true;
            default:
                int entranceDefault = SendMoneyFirstFragment.ENTRANCE_DEFAULT;
                SendMoneyFirstFragment sendMoneyFirstFragment = (SendMoneyFirstFragment) obj;
                Intrinsics.checkNotNullParameter(sendMoneyFirstFragment, "this$0");
                // Keycode 66 is KEYCODE_ENTER. Both a hardware Enter and the Done action move
                // focus to the card input.
                if ((keyEvent != null && keyEvent.getKeyCode() == 66 && keyEvent.getAction() == KeyEvent.ACTION_DOWN) || i == 6) {
                    sendMoneyFirstFragment.focusCardInput();
                    SendMoneyBinding sendMoneyBinding = sendMoneyFirstFragment.binding;
                    if (sendMoneyBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    CharSequence text = sendMoneyBinding.cardInput.getText();
                    // The card is validated only when the card input already has text. The method
                    // returns false even after acting, so the default editor handling still runs.
                    if (text != null && text.length() != 0) {
                        sendMoneyFirstFragment.validateCardAndProceed();
                    }
                }
                return false;
        }
    }
}
