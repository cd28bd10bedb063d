/*
 * Handles the registration reply. On success it stores the entered user name and, from the reply,
 * the left and right path/token pairs, the amount and the merchant profile in the AppContext
 * singleton, where later steps can read them. It then moves the activity's RegisterController to
 * step 1. Errors hide the loading indicator and show the error text in a dialog, leaving the step
 * unchanged.
 */
package app.auth;

import android.app.Activity;
import android.app.FragmentTransaction;

import com.lantefen.mobil.R;
import com.lantefen.mobil.bexflowsdk.n.bexdomain.error.FlowError;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.BaseResponse;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.RegisterResponse;
import com.lantefen.mobil.bexflowsdk.ui.ac.RG;

import network.FlowRequestCallback;
import app.quanelix.ui.DialogHelper;
import fragments.ContractFragment;
import session.AppContext;

public final class RegisterResponseCallback extends FlowRequestCallback {
    public final RegisterForm form;

    public RegisterResponseCallback(RegisterForm form, Activity activity) {
        super(activity);
        this.form = form;
    }

    @Override
    public final void onError(FlowError flowError) {
        RegisterForm form = this.form;
        form.flow.activity.hideLoading();
        DialogHelper.showErrorDialog(form.flow.activity, flowError.getError());
    }

    @Override
    public final void onSuccess(BaseResponse baseResponse) {
        RegisterResponse registerResponse = (RegisterResponse) baseResponse;
        RegisterForm form = this.form;
        form.flow.activity.hideLoading();
        // Read from the field when the reply arrives, so it holds whatever the field contains at
        // that moment.
        AppContext.getInstance().userName = form.userNameEdit.getText().toString();
        AppContext.getInstance().leftPath = registerResponse.getData().getLeft().getPath();
        AppContext.getInstance().leftToken = registerResponse.getData().getLeft().getToken();
        AppContext.getInstance().rightPath = registerResponse.getData().getRight().getPath();
        AppContext.getInstance().rightToken = registerResponse.getData().getRight().getToken();
        AppContext.getInstance().amount = registerResponse.getData().getRight().getReply().getData().getAmount();
        AppContext.getInstance().merchantProfile = registerResponse.getData().getRight().getReply().getData().getMerchantProfile();
        RegisterController controller = form.flow.activity.controller;
        // move on to the card step unless it is already shown
        if (1 != controller.currentStep) {
            controller.toolbar.setTitle(R.string.bxflow_cardadd_infos);
            // Only from step 0 is ContractFragment swapped into register_frame, pushed as "frg2"
            // so back returns to the form; from any other step except 1, only the title and
            // indicator change. Example: currentStep 0 swaps the fragment and ends at 1, while
            // currentStep 1 skips the whole block.
            if (controller.currentStep == 0) {
                RG activity = controller.activity;
                FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.animator.bxflow_fragment_slide_left_enter, R.animator.bxflow_fragment_slide_left_exit, R.animator.bxflow_fragment_slide_right_enter, R.animator.bxflow_fragment_slide_right_exit);
                ContractFragment contractFragment = new ContractFragment();
                contractFragment.activity = activity;
                transaction.replace(R.id.register_frame, contractFragment);
                transaction.addToBackStack("frg2");
                transaction.commit();
            }
            controller.stepIndicator.setSelection(1);
            // Set last, so a repeated success finds step 1 and changes nothing.
            controller.currentStep = 1;
        }
    }
}
