package fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lantefen.mobil.R;
import com.lantefen.mobil.bexflowsdk.ui.ac.PS;

import app.auth.ResetPasswordCallback;
import app.auth.UserNameForm;
import network.ApiClient;
import session.AppContext;
import util.StringUtils2;

/** Password reset, step 1: the user name (e-mail or TCKN) the reset code is sent for. */
public final class LoginPresenter extends Fragment implements View.OnClickListener {
    public PS activity;
    /** The user name handed over by the login screen, if any. */
    public String reference;
    public UserNameForm form;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bxflow_fragment_user_name, container, false);
        // reference is read only here, so it has to be set before the view is created.
        this.form = new UserNameForm(this, view, this.reference);
        return view;
    }

    @Override
    public void onClick(View view) {
        // Trimmed first, so a name of only spaces counts as empty and gets the empty-username
        // error without any request.
        String userName = StringUtils2.trim(this.form.userNameField.getText().toString());
        if (StringUtils2.isEmpty(userName)) {
            this.form.userNameLayout.setError(getString(R.string.bxflow_validator_empty_username));
            return;
        }
        // Loading is shown before the call is queued; ResetPasswordCallback gets the form and the
        // activity to handle the answer.
        this.activity.showLoading();
        ApiClient.getService().requestResetPasswordStart(AppContext.getInstance().ticket,
                getString(R.string.bxflow_rp_start_p), userName)
                .enqueue(new ResetPasswordCallback(this.form, this.activity));
    }
}
