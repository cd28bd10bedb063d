package fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lantefen.mobil.R;
import com.lantefen.mobil.bexflowsdk.base.ViewFinder;
import com.lantefen.mobil.bexflowsdk.n.bexrequests.ResetPasswordCompleteRequest;
import com.lantefen.mobil.bexflowsdk.ui.ac.PS;

import app.auth.ResetPasswordCodeForm;
import app.auth.ResetPasswordCompleteCallback;
import network.ApiClient;
import session.AppContext;
import util.StringUtils2;

/** Password reset, step 3: the code that was sent (mode 1 SMS, 2 e-mail), the TCKN where asked, the new password. */
public final class ResetPasswordCodeFragment extends Fragment implements View.OnClickListener {
    public PS activity;
    public ResetPasswordCompleteRequest request;
    public int mode;
    /** Where the code went (phone number or e-mail address). */
    public String username;
    public ResetPasswordCodeForm form;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bxflow_fragment_reset_code, container, false);
        // request and mode are read here, so both must be set before the view is created.
        this.form = new ResetPasswordCodeForm(this, view, this.request, this.mode);
        return view;
    }

    @Override
    public void onClick(View view) {
        ResetPasswordCodeForm form = this.form;
        // The eye button only toggles the password's visibility; any other click submits.
        if (view.getId() == R.id.appibtn_eye) {
            StringUtils2.togglePasswordVisibility(form.eyeButton, form.passwordInput);
            return;
        }
        // All three checks run before returning, so each invalid field shows its error together
        // with the others.
        boolean valid = true;
        if (StringUtils2.isEmpty(form.codeInput.getText().toString())) {
            form.codeLayout.setError(getString(R.string.bxflow_validator_message_non_valid_otp));
            valid = false;
        }
        // The TCKN is checked only while its field is shown.
        if (form.tcknLayout.getVisibility() == View.VISIBLE && !ViewFinder.isCitizenId(form.tcknInput.getText().toString())) {
            form.tcknLayout.setError(getString(R.string.bxflow_validator_message_turkish_identity_no_non_valid));
            valid = false;
        }
        if (StringUtils2.isEmpty(form.passwordInput.getText().toString())) {
            form.passwordLayout.setError(getString(R.string.bxflow_warning_empty_password));
            valid = false;
        }
        if (!valid) {
            return;
        }
        // The shared request is changed only after every check passes. The TCKN is set only when
        // its field is visible; otherwise it keeps its earlier value.
        this.request.setCode(form.codeInput.getText().toString());
        this.request.setNewPassword(form.passwordInput.getText().toString());
        if (form.tcknLayout.getVisibility() == View.VISIBLE) {
            this.request.setTckn(form.tcknInput.getText().toString());
        }
        // Loading is shown before the call; ResetPasswordCompleteCallback gets the form and the
        // activity.
        this.activity.showLoading();
        ApiClient.getService().requestResetPasswordComplete(this.request, AppContext.getInstance().ticket,
                getString(R.string.bxflow_rp_complete_p))
                .enqueue(new ResetPasswordCompleteCallback(form, this.activity));
    }
}
