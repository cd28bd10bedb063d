/*
 * Handles the card-list response that follows a card-add verification. On success it copies into
 * AppContext the cards, the citizen ID, a remapped citizen type and the merchant profile. It then
 * finishes OtpActivity with -1 (RESULT_OK). On error it shows an alert. Dismissing that alert also
 * finishes with -1, so the caller sees the same result on both paths.
 */
package app.auth;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.lantefen.mobil.R;
import com.lantefen.mobil.bexflowsdk.n.bexdomain.error.FlowError;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.BaseResponse;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.CardListResponse;
import com.lantefen.mobil.bexflowsdk.ui.activity.OtpActivity;

import dialogs.AlertDialogBuilder;
import network.FlowRequestCallback;
import session.AppContext;

public final class CardListDialogCallback extends FlowRequestCallback {
    public final CardAddOtpStep step;

    public CardListDialogCallback(CardAddOtpStep step, OtpActivity activity) {
        super(activity);
        this.step = step;
    }

    @Override
    public void onError(FlowError error) {
        this.step.activity.hideLoading();
        String message = error.getError();
        DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The dismiss listener fires however the dialog closes, whether by OK, back or an
                // outside tap. So the activity always ends after an error.
                step.activity.setResult(-1);
                step.activity.finish();
            }
        };
        AlertDialog.Builder builder = new AlertDialogBuilder(this.step.activity);
        builder.setTitle(R.string.bxflow_error_title);
        // The message under the error title.
        builder.setMessage(message);
        // A null listener means OK only closes the dialog. The dismiss listener above then
        // finishes the activity.
        builder.setPositiveButton(R.string.bxflow_dialog_ok, null);
        builder.setOnDismissListener(dismissListener);
        builder.show();
    }

    @Override
    public void onSuccess(BaseResponse response) {
        CardListResponse cardListResponse = (CardListResponse) response;
        AppContext.getInstance().cards = cardListResponse.getData().getCards();
        AppContext.getInstance().getClass();
        cardListResponse.getData().getUserProfile().getName();
        AppContext.getInstance().getClass();
        cardListResponse.getData().getUserProfile().getSurname();
        AppContext.getInstance().citizenId = cardListResponse.getData().getUserProfile().getCitizenId();
        // The server type is shifted by one: 0→1, 1→2, 2→3. Any other value falls back to 1. For
        // example, a server value of 2 becomes 3, which makes CardAddFormController start with the
        // customer-number box checked.
        switch (cardListResponse.getData().getUserProfile().getCitizenType()) {
            case 0:
                AppContext.getInstance().citizenType = 1;
                break;
            case 2:
                AppContext.getInstance().citizenType = 3;
                break;
            case 1:
                AppContext.getInstance().citizenType = 2;
                break;
            default:
                AppContext.getInstance().citizenType = 1;
                break;
        }
        AppContext.getInstance().merchantProfile = cardListResponse.getData().getMerchantProfile();
        this.step.activity.hideLoading();
        this.step.activity.setResult(-1);
        this.step.activity.finish();
    }
}
