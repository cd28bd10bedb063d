/*
 * Handles the reply to a password-reset start request made from a UserNameForm. On error, it hides
 * loading and shows the error dialog. On success, it stores the entered username and the
 * response's TCKN-not-mandatory flag on the activity's presenter, then chooses the next step. If
 * an SMS or an email was sent, it builds a completion request keyed by that message id and shows
 * the code screen with mode 1 or 2 and the phone number or email address. Otherwise, it stores the
 * citizen id in AppContext and slides in a ResetPasswordPresenter fragment that holds the
 * response.
 */
package app.auth;

import android.app.FragmentTransaction;

import com.lantefen.mobil.R;
import com.lantefen.mobil.bexflowsdk.n.bexdomain.error.FlowError;
import com.lantefen.mobil.bexflowsdk.n.bexrequests.ResetPasswordCompleteRequest;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.BaseResponse;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.ResetPasswordStartResponse;
import com.lantefen.mobil.bexflowsdk.ui.ac.PS;

import app.quanelix.ui.DialogHelper;
import fragments.ResetPasswordPresenter;
import network.FlowRequestCallback;
import session.AppContext;
import com.lantefen.mobil.bexflowsdk.base.ViewFinder;

public final class ResetPasswordCallback extends FlowRequestCallback {

    public final UserNameForm owner;

    public ResetPasswordCallback(final UserNameForm owner, final PS activity) {
        super(activity);

        this.owner = owner;
    }

    @Override
    public final void onError(final FlowError flowError) {
        owner.presenter.activity.hideLoading();

        DialogHelper.showErrorDialog(owner.presenter.activity, flowError.getError());
    }

    @Override
    public final void onSuccess(final BaseResponse baseResponse) {
        final ResetPasswordStartResponse response = (ResetPasswordStartResponse) baseResponse;

        owner.presenter.activity.hideLoading();

        owner.presenter.activity.presenter.reference =  owner.userNameField.getText().toString();
        owner.presenter.activity.presenter.checked = response.getData().isTcknNotMandatory();

        ResetPasswordCompleteRequest resetPRequest;
        String destination;

        // Stays empty unless ViewFinder.isCitizenId accepts the entered username, so any other
        // name is sent with an empty citizen id.
        String citizenId = "";
        if (ViewFinder.isCitizenId(this.owner.userNameField.getText().toString())) {
            citizenId = this.owner.userNameField.getText().toString();
        }

        // SMS is checked first, so it wins when both the SMS and email flags are set.
        if (response.getData().isSmsSent()) {
            resetPRequest = new ResetPasswordCompleteRequest(response.getData().getSmsId(),
                    "", citizenId, response.getData().getUserId(),
                    owner.userNameField.getText().toString(), "");
            destination = response.getData().getPhoneNumber();

            owner.presenter.activity.presenter.showCodeScreen(resetPRequest, 1, destination);
        } else if (response.getData().isEmailSent()) {
            resetPRequest = new ResetPasswordCompleteRequest(response.getData().getEmailId(),
                    "", citizenId, response.getData().getUserId(),
                    owner.userNameField.getText().toString(), "");
            destination = response.getData().getEmail();

            owner.presenter.activity.presenter.showCodeScreen(resetPRequest, 2, destination);
        } else {

            AppContext.getInstance().citizenId = citizenId;

            final PS activity = owner.presenter.activity.presenter.activity;

            final FragmentTransaction fragmentTransaction = activity.getFragmentManager().beginTransaction();

            // The four animations are for enter, exit, pop-enter and pop-exit, so going back plays
            // the right-slide pair.
            fragmentTransaction.setCustomAnimations(R.animator.bxflow_fragment_slide_left_enter, R.animator.bxflow_fragment_slide_left_exit,
                    R.animator.bxflow_fragment_slide_right_enter, R.animator.bxflow_fragment_slide_right_exit);

            final ResetPasswordPresenter fragment = new ResetPasswordPresenter();
            fragment.activity = activity;
            fragment.startResponse = response;

            fragmentTransaction.replace(R.id.password_reset_frame, fragment,
                    ResetPasswordPresenter.class.getName());

            // The transaction is added to the back stack under the fragment's class name, so back
            // returns to the previous content of password_reset_frame.
            fragmentTransaction.addToBackStack(ResetPasswordPresenter.class.getName());
            fragmentTransaction.commit();
        }
    }
}
