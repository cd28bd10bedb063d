/*
 * Finishes the last password reset request, and both outcomes hide loading on the fragment's
 * activity. Success saves the request's user identifier and whether it matches the pattern below.
 * It then shows the password-changed toast and finishes the activity with RESULT_OK. Failure shows
 * the error text in a dialog and leaves the screen open.
 */
package app.auth;

import android.app.Activity;
import android.widget.Toast;

import com.lantefen.mobil.R;
import com.lantefen.mobil.bexflowsdk.n.bexdomain.error.FlowError;
import com.lantefen.mobil.bexflowsdk.n.bexrequests.ResetPasswordCompleteRequest;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.BaseResponse;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.ResetPasswordCompleteResponse;
import com.lantefen.mobil.bexflowsdk.ui.ac.PS;

import app.quanelix.ui.DialogHelper;
import app.quanelix.ui.PrefsStore;
import network.FlowRequestCallback;
import fragments.ResetPasswordCodeFragment;

import java.util.regex.Pattern;

/**
 * Completion result for the final reset step. On success it persists the
 * username and whether it is a TCKN, shows a toast, and finishes with RESULT_OK.
 */
public final class ResetPasswordCompleteCallback extends FlowRequestCallback {

    public final ResetPasswordCodeForm screen;

    public ResetPasswordCompleteCallback(ResetPasswordCodeForm screen, PS activity) {
        super(activity);
        this.screen = screen;
    }

	@Override
    public final void onSuccess(BaseResponse baseResponse) {
		ResetPasswordCompleteResponse response = (ResetPasswordCompleteResponse) baseResponse;
		ResetPasswordCodeForm fragment = this.screen;
		fragment.fragment.activity.hideLoading();
		// The identifier comes from the request held by the form, not from the response.
		ResetPasswordCompleteRequest request = fragment.request;
		PrefsStore.saveUsername(request.getUserIdentifier());
		// matches() tests the whole string: exactly 11 digits whose first is 1–9. So "12345678901"
		// gives true, while "01234567890" or any 10-digit value gives false.
		Pattern identifierPattern = Pattern.compile("[1-9]{1}[0-9]{10}");
		PrefsStore.saveRememberTckn(identifierPattern.matcher(request.getUserIdentifier()).matches());
		ResetPasswordCodeFragment f2 = fragment.fragment;
		String successMessage = f2.getString(R.string.bxflow_pass_changed_text);
		// The duration 0 is Toast.LENGTH_SHORT.
		Toast.makeText(f2.activity, successMessage, 0).show();
		f2.activity.setResult(Activity.RESULT_OK);
		f2.activity.finish();
	}

	@Override
    public final void onError(FlowError flowError) {
		ResetPasswordCodeForm fragment = this.screen;
		fragment.fragment.activity.hideLoading();
		DialogHelper.showErrorDialog(fragment.fragment.activity, flowError.getError());
	}
}
