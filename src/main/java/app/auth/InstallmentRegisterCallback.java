/*
 * Handles the installment-register response for an InstallmentView. On error it hides loading and
 * makes the register button invisible. It then shows the error in a confirm dialog whose button
 * does nothing more. On success it stores the response and shows the installment area. With
 * exactly one installment, that installment is preselected and the picker is locked. Otherwise the
 * picker is left open with nothing selected. In the end the register button is shown again.
 */
package app.auth;

import android.view.View;

import com.lantefen.mobil.R;
import com.lantefen.mobil.bexflowsdk.n.bexdomain.error.FlowError;
import com.lantefen.mobil.bexflowsdk.n.bexdomain.installment.Installment;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.BaseResponse;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.InstallmentRegisterResponse;
import com.lantefen.mobil.bexflowsdk.ui.ac.RG;

import app.quanelix.ui.DialogHelper;
import network.FlowRequestCallback;

public final class InstallmentRegisterCallback extends FlowRequestCallback {
    public final InstallmentView flow;

    public InstallmentRegisterCallback(InstallmentView flow, RG context) { super(context); this.flow = flow; }

    @Override
    public void onError(FlowError errorResponse) {
        this.flow.host.activity.hideLoading();
        // INVISIBLE hides the button but keeps its place in the layout, so nothing shifts around
        // it.
        this.flow.registerButton.setVisibility(View.INVISIBLE);
        DialogHelper.showConfirmDialog(this.flow.host.activity, this.flow.host.getString(R.string.bxflow_error_title), errorResponse.getError(), new NoOpClickListener());
    }

    @Override
    public void onSuccess(BaseResponse rsp) {
        InstallmentRegisterResponse registerResponse = (InstallmentRegisterResponse) rsp;
        this.flow.host.activity.hideLoading();
        this.flow.registerResponse = registerResponse;
        this.flow.installmentContainer.setVisibility(View.VISIBLE);
        // A null array, an empty one, and one of several entries all take this branch. For
        // example, with 3 installments the picker is enabled, the index is -1 and the text stays
        // blank until the user picks.
        if (registerResponse.getData().getInstallments() == null || registerResponse.getData().getInstallments().length != 1) {
            this.flow.installmentButton.setEnabled(true);
            this.flow.selectedInstallmentIndex = -1;
            this.flow.installmentText.setText("");
            this.flow.installmentText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_right_purple, 0);
        } else {
            // Exactly one option, so it is shown and preselected at index 0 with no choice
            // offered.
            Installment installment = registerResponse.getData().getInstallments()[0];
            InstallmentView.showInstallment(this.flow, installment);
            this.flow.selectedInstallmentIndex = 0;
            this.flow.installmentButton.setEnabled(false);
            // Removing the drawables drops the arrow, matching the disabled picker.
            this.flow.installmentText.setCompoundDrawables(null, null, null, null);
        }
        this.flow.registerButton.setVisibility(View.VISIBLE);
    }
}
