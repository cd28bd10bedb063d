/*
 * Dialog click handler keyed only by a mode number. Modes 4 and 5 record a fraud money-transfer
 * analytics event with argument 2. Modes 0 to 2 only read a static member of a screen class, and
 * mode 3 or any other value does nothing.
 */
package app.listeners;

import android.content.DialogInterface;
import android.os.Bundle;

import app.push.AppAnalytics;
import app.transfer.CardSelectFragment;
import app.transfer.SendMoneyFragment;

import com.lantefen.mobil.activities.ACardDetails;
import com.lantefen.mobil.activities.ACodePayment;
import com.lantefen.mobil.activities.ALogin;

public final class ModeClickHandler implements DialogInterface.OnClickListener {

    /**
     * Fixed at construction. The click's button index i is never consulted, so every button of the
     * dialog behaves the same.
     */
    public final int mode;

    public ModeClickHandler(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {

         switch (mode) {
            case 0:
                Bundle cardExtras = ACardDetails.extras;
                break;

             case 1:
                Bundle codeExtras = ACodePayment.sharedBundle;
                break;

            case 2:
                ALogin.Companion companion = ALogin.Companion;
                break;

             case 4:
                 int initialPage = CardSelectFragment.INITIAL_PAGE;
                // Both transfer modes send the same argument, so the analytics event does not
                // distinguish card selection from send-money.
                AppAnalytics.INSTANCE.logFraudMoneyTransfer(2);
                break;

             case 5:
                 int defaultIndex = SendMoneyFragment.DEFAULT_INDEX;
                AppAnalytics.INSTANCE.logFraudMoneyTransfer(2);
                break;

         }
    }
}
