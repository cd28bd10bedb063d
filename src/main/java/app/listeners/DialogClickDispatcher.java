/*
 * Handles a dialog button press by running one of eleven actions selected by type, each casting
 * target to the class it needs. The actions include going back from detail or payment screens,
 * opening system NFC, default-payment or app-details settings, and restoring focus on an input.
 * Others clear a fragment message, or confirm a transfer and log it to analytics. The button index
 * passed to onClick is ignored, so the same action runs for whichever button this listener is
 * attached to.
 */
package app.listeners;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lantefen.mobil.activities.ABase;
import com.lantefen.mobil.activities.ACampaignDetails;
import com.lantefen.mobil.activities.ACardDetails;
import com.lantefen.mobil.activities.ACodePayment;
import com.lantefen.mobil.activities.ADetailView;
import com.lantefen.mobil.activities.ADialog;
import com.lantefen.mobil.service.HCEService;

import app.push.AppAnalytics;
import app.transfer.AccountDeletionFragment;
import app.transfer.BaseFragment;
import app.transfer.ChangeMsisdnFragment;
import app.transfer.CardSelectFragment;
import app.transfer.ChangeEmailFragment;
import app.transfer.SendMoneyFragment;
import ui.FocusRunnable;

public final class DialogClickDispatcher implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;

    public DialogClickDispatcher(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Object obj = this.target;
        // Types 0 to 9 have their own branches; every other value falls to the app settings
        // branch, which needs an Activity target.
        switch (this.type) {
            case 0: {
                ABase base = (ACampaignDetails) obj;
                base.navigateBack("");
                return;
            }
            case 1: {
                Context context = (ACardDetails) obj;
                // Starts the system NFC settings screen; the card details screen stays open
                // underneath.
                context.startActivity(new Intent("android.settings.NFC_SETTINGS"));
                return;
            }
            case 2: {
                ABase base = (ACodePayment) obj;
                base.navigateBack("");
                return;
            }
            case 3: {
                ADialog dialog = (ADialog) obj;
                // Asks the user to make this app the default NFC payment service
                Intent intent = new Intent();
                intent.setAction("android.nfc.cardemulation.action.ACTION_CHANGE_DEFAULT");
                // The component names HCEService in this app's package, the service the system is
                // asked to make the default for the payment category.
                intent.putExtra("component", new ComponentName(dialog, HCEService.class));
                intent.putExtra("category", "payment");
                dialog.startActivity(intent);
                // finish() runs right after starting the system prompt, so the dialog activity
                // doesn't wait for the user's choice.
                dialog.finish();
                return;
            }
            case 4: {
                ADetailView detailView = (ADetailView) obj;
                View view = detailView.getInputView();
                // Posting defers the FocusRunnable until the view's queue runs, after this click
                // handling has finished.
                view.post(new FocusRunnable(view, 1));
                return;
            }
            case 5: {
                ChangeEmailFragment fragment = (ChangeEmailFragment) obj;
                fragment.binding.appedtNewEmail.requestFocus();
                fragment.showMessage("");
                return;
            }
            case 6: {
                ChangeMsisdnFragment fragment = (ChangeMsisdnFragment) obj;
                ((View) fragment.binding.listView).requestFocus();
                fragment.showMessage("");
                return;
            }
            case 7: {
                BaseFragment fragment = (AccountDeletionFragment) obj;
                fragment.showMessage("");
                return;
            }
            case 8: {
                CardSelectFragment fragment = (CardSelectFragment) obj;
                // The analytics event is logged only after confirmSelection returns, so if it
                // throws, nothing is logged; cases 8 and 9 log the same value 1.
                fragment.confirmSelection();
                AppAnalytics.INSTANCE.logFraudMoneyTransfer(1);
                return;
            }
            case 9: {
                SendMoneyFragment fragment = (SendMoneyFragment) obj;
                fragment.confirmTransfer();
                AppAnalytics.INSTANCE.logFraudMoneyTransfer(1);
                return;
            }
            default: {
                Activity activity = (Activity) obj;
                // Opens this app's system settings page
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                intent.addCategory("android.intent.category.DEFAULT");
                // Request code 13 identifies this launch when the result comes back to the
                // activity's onActivityResult.
                activity.startActivityForResult(intent, 13);
                return;
            }
        }
    }
}
