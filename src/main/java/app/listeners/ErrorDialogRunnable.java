/*
 * Shows a non-cancelable error dialog with the given message on a campaign details screen, and
 * navigates back from that screen when the dialog ends. The dialog is stored in the screen's
 * campaignADialog field. The two types differ only in when navigation happens: type 0 on the OK
 * button, any other type on any dismissal.
 */
package app.listeners;

import androidx.appcompat.app.AlertDialog;

import com.lantefen.mobil.R;
import com.lantefen.mobil.activities.ACampaignDetails;

import dialogs.AlertDialogBuilder;

public final class ErrorDialogRunnable implements Runnable {
    public final int type;
    public final ACampaignDetails details;
    public final String error;

    public ErrorDialogRunnable(ACampaignDetails aCampaignDetails, String str, int i) {
        this.type = i;
        this.details = aCampaignDetails;
        this.error = str;
    }

    @Override
    public final void run() {
        int i = this.type;
        String str = this.error;
        ACampaignDetails aCampaignDetails = this.details;
        switch (i) {
            case 0: {
                AlertDialog.Builder builder = new AlertDialogBuilder(aCampaignDetails);
                builder.setTitle(R.string.error_title);
                builder.setMessage(str);
                // Navigation happens only from this button handler; dismissing the dialog by other
                // means, such as dismiss() called from code, does not navigate back.
                builder.setPositiveButton(R.string.dialog_ok, (dialog, which) -> aCampaignDetails.navigateBack(""));
                // Not cancelable keeps the dialog from being cancelled by back or outside taps, so the
                // handler always runs.
                builder.setCancelable(false);
                (aCampaignDetails.campaignADialog = builder.create()).show();
                return;
            }
            default: {
                AlertDialog.Builder builder = new AlertDialogBuilder(aCampaignDetails);
                builder.setTitle(R.string.error_title);
                builder.setMessage(str);
                builder.setPositiveButton(R.string.dialog_ok, null);
                // Here the OK button has no handler, and navigateBack runs from the dismiss
                // listener, which fires on OK and on any other dismissal.
                builder.setOnDismissListener(dialog -> aCampaignDetails.navigateBack(""));
                builder.setCancelable(false);
                (aCampaignDetails.campaignADialog = builder.create()).show();
                return;
            }
        }
    }
}
