/*
 * Callback for a card-add request made from the card form. Both outcomes first hide the activity's
 * loading state. On error it shows a confirm dialog with the server's error text. When the user
 * presses that dialog's button, it posts ShowKeyboardRunnable onto the first-six-digits field. On
 * success it does nothing more, so it never moves on to the OTP screen.
 */
package app.auth;

import android.content.DialogInterface;

import com.lantefen.mobil.R;
import com.lantefen.mobil.bexflowsdk.n.bexdomain.error.FlowError;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.BaseResponse;
import com.lantefen.mobil.bexflowsdk.ui.activity.AddCardActivity;
import com.google.android.material.textfield.TextInputEditText;

import app.quanelix.ui.DialogHelper;
import app.quanelix.ui.ShowKeyboardRunnable;
import network.FlowRequestCallback;

public final class CardAddFormCallback extends FlowRequestCallback<BaseResponse> {
    /**
     * Source of both the activity and the first-six field, so this callback touches the same views
     * the form owns.
     */
    public final CardAddFormController formController;

    public CardAddFormCallback(CardAddFormController formController, AddCardActivity activity) {
        super(activity);
        this.formController = formController;
    }

    @Override
    public void onError(FlowError errorResponse) {
        formController.activity.hideLoading();
        DialogHelper.showConfirmDialog(formController.activity, formController.activity.getString(R.string.bxflow_error_title), errorResponse.getError(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                TextInputEditText firstSixField = formController.firstSixField;
                // Posting defers the runnable until after the current UI pass, once the dialog
                // click has been handled.
                firstSixField.post(new ShowKeyboardRunnable(firstSixField));
            }
        });
    }

    @Override
    public void onSuccess(BaseResponse rsp) {
        formController.activity.hideLoading();
    }
}
