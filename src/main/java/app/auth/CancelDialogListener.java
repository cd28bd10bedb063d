/*
 * Runs when the user agrees in the cancel confirmation dialog. It shows the loading indicator and
 * builds a cancel-before-login request from the session's payment ticket and a string resource. It
 * then sends the request asynchronously and leaves the rest of the flow to CancelCallback.
 */
package app.auth;

import android.content.DialogInterface;

import com.lantefen.mobil.R;
import com.lantefen.mobil.bexflowsdk.n.bexrequests.CancelBeforeLoginRequest;

import network.ApiClient;
import session.AppContext;

public final class CancelDialogListener implements DialogInterface.OnClickListener {

    public final LoginHandler handler;

    public CancelDialogListener(final LoginHandler activityListener) {
        this.handler = activityListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        this.handler.activity.showLoading();

        final CancelBeforeLoginRequest request = new CancelBeforeLoginRequest(
                AppContext.getInstance().paymentTicket,
                this.handler.activity.getString(R.string.bxflow_cncl_bef));

        // The session ticket and a path formatted from the session ticket path go with the
        // request. CancelCallback gets this listener so that, when the reply arrives, it can reach
        // the same activity through handler.
        ApiClient.getService().requestCancelBeforeLogin(request,
                AppContext.getInstance().ticket,
                this.handler.activity.getString(R.string.bxflow_cp_blgn, AppContext.getInstance().ticketPath))
                .enqueue(new CancelCallback(this, this.handler.activity));
    }
}
