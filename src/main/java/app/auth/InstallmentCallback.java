/*
 * Handles the result of the installment lookup for an InstallmentPresenter. On success it stores
 * the response on the presenter and builds the card pager. On error it shows a confirm dialog, and
 * pressing its button ends the activity with result 2001, with the error's status and message as
 * extras. The loading indicator is hidden on both paths.
 */
package app.auth;

import android.content.DialogInterface;

import network.FlowRequestCallback;
import app.quanelix.ui.DialogHelper;

import com.lantefen.mobil.R;
import com.lantefen.mobil.bexflowsdk.n.bexdomain.error.FlowError;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.BaseResponse;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.InstallmentResponse;
import com.lantefen.mobil.bexflowsdk.ui.ac.P;

public final class InstallmentCallback extends FlowRequestCallback {
    public final InstallmentPresenter screen;

    public InstallmentCallback(InstallmentPresenter handler, P activity) {
        super(activity);
        this.screen = handler;
    }

    @Override
    public final void onSuccess(BaseResponse response) {
        InstallmentResponse res = (InstallmentResponse) response;
        // The response must be stored before setupCardPager runs, because setupCardPager calls
        // updateInstallment, which reads it to find the shown card's options.
        this.screen.response = res;
        this.screen.setupCardPager();
        this.screen.activity.hideLoading();
    }

    @Override
    public final void onError(final FlowError error) {
        this.screen.activity.hideLoading();

        DialogHelper.showConfirmDialog(this.screen.activity,
                this.screen.activity.getString(R.string.bxflow_error_title),
                error.getError(),
                new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int id) {
                        // The extras go on the activity's own launch intent, which is then handed
                        // back as the result data.
                        InstallmentCallback.this.screen.activity.getIntent().putExtra("errorId", error.getStatus());
                        InstallmentCallback.this.screen.activity.getIntent().putExtra("error", error.getError());
                        InstallmentCallback.this.screen.activity.setResult(2001, InstallmentCallback.this.screen.activity.getIntent());
                        InstallmentCallback.this.screen.activity.finish();
                    }
                });
    }
}
