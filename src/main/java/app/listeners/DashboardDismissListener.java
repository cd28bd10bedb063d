package app.listeners;

import android.content.DialogInterface;

import com.lantefen.mobil.activities.ADashboard;

/**
 * Restores the tab shown before the dialog; type 0 never restores the payment tab at position 1,
 * the other type never restores position 1 or 4.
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
                // Set before re-selecting a tab so the selection handler can tell a restore from a
                // user tap.
                aDashboard.restoringTab = true;
                int position = aDashboard.previousTabPosition;
                if (position == 1) {
                    aDashboard.paymentTab.a();
                } else if (position == 2) {
                    aDashboard.walletTab.a();
                } else if (position == 3) {
                    aDashboard.transferTab.a();
                } else if (position == 4) {
                    aDashboard.qrTab.a();
                }
                return;
            }
            default: {
                aDashboard.restoringTab = true;
                int position = aDashboard.previousTabPosition;
                if (position == 0) {
                    aDashboard.campaignTab.a();
                } else if (position == 2) {
                    aDashboard.transferTab.a();
                } else if (position == 3) {
                    aDashboard.qrTab.a();
                }
                return;
            }
        }
    }
}
