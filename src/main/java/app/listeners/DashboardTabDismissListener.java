/*
 * Performs the same restore-on-dismiss as the other dashboard listener, but with different tabs
 * left out. Type 0 skips the payment tab at position 1 and the default type skips the QR tab at
 * position 4, so a dismissal never lands back on that tab.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lantefen.mobil.activities.ADashboard;

public final class DashboardTabDismissListener implements DialogInterface.OnDismissListener {
    public final int type;
    public final ADashboard dashboard;

    public DashboardTabDismissListener(ADashboard aDashboard, int i) {
        this.type = i;
        this.dashboard = aDashboard;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        ADashboard aDashboard = this.dashboard;
        switch (this.type) {
            case 0: {
                // Set before any select() so the flag is visible to the selection callbacks; it
                // stays true even when the position is 1 and nothing is selected.
                aDashboard.restoringTab = true;
                int position = aDashboard.previousTabPosition;
                if (position == 0) {
                    aDashboard.campaignTab.select();
                } else if (position == 2) {
                    aDashboard.walletTab.select();
                } else if (position == 3) {
                    aDashboard.transferTab.select();
                } else if (position == 4) {
                    aDashboard.qrTab.select();
                }
                return;
            }
            default: {
                // Example: previousTabPosition 4 selects nothing here, while 0 to 3 map to the
                // campaign, payment, wallet and transfer tabs.
                aDashboard.restoringTab = true;
                int position = aDashboard.previousTabPosition;
                if (position == 0) {
                    aDashboard.campaignTab.select();
                } else if (position == 1) {
                    aDashboard.paymentTab.select();
                } else if (position == 2) {
                    aDashboard.walletTab.select();
                } else if (position == 3) {
                    aDashboard.transferTab.select();
                }
                return;
            }
        }
    }
}
