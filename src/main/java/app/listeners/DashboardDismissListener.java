/*
 * On dialog dismissal, reselects the dashboard tab recorded in previousTabPosition, where
 * positions 0 to 4 stand for the campaign, payment, wallet, transfer and QR tabs.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lantefen.mobil.activities.ADashboard;

/**
 * Restores the tab shown before the dialog; type 0 (campaigns failed) never restores the
 * campaigns tab at position 0, the other type (transactions failed) never restores the wallet tab at 2.
 */
public final class DashboardDismissListener implements DialogInterface.OnDismissListener {
    public final int type;
    public final ADashboard dashboard;

    public DashboardDismissListener(ADashboard aDashboard, int i) {
        this.type = i;
        this.dashboard = aDashboard;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        ADashboard aDashboard = this.dashboard;
        switch (this.type) {
            case 0: {
                // restoringTab is raised before select() so it is already set when the tab
                // selection listeners run, and it is raised even when no tab matches.
                aDashboard.restoringTab = true;
                int position = aDashboard.previousTabPosition;
                if (position == 1) {
                    aDashboard.paymentTab.select();
                } else if (position == 2) {
                    aDashboard.walletTab.select();
                } else if (position == 3) {
                    aDashboard.transferTab.select();
                } else if (position == 4) {
                    aDashboard.qrTab.select();
                }
                // For position 0, or any value outside 1 to 4, no tab is selected and the current
                // tab stays.
                return;
            }
            default: {
                aDashboard.restoringTab = true;
                int position = aDashboard.previousTabPosition;
                // Example: previousTabPosition 3 selects transferTab, while 2 or 5 leaves the
                // current tab in place.
                if (position == 0) {
                    aDashboard.campaignTab.select();
                } else if (position == 1) {
                    aDashboard.paymentTab.select();
                } else if (position == 3) {
                    aDashboard.transferTab.select();
                } else if (position == 4) {
                    aDashboard.qrTab.select();
                }
                return;
            }
        }
    }
}
