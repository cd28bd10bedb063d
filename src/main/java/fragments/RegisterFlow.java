package fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lantefen.mobil.R;
import com.lantefen.mobil.bexflowsdk.base.ViewFinder;
import com.lantefen.mobil.bexflowsdk.n.bexrequests.RegisterRequest;
import com.lantefen.mobil.bexflowsdk.ui.ac.RG;

import app.auth.RegisterForm;
import app.auth.RegisterResponseCallback;
import network.ApiClient;
import session.AppContext;
import util.StringUtils2;

/** Register, step 0: the form; its buttons and contract links come here. */
public final class RegisterFlow extends Fragment implements View.OnClickListener {
    public RG activity;
    /** TCKN (11 digits) when true, passport number (20 characters) when false. */
    public boolean turkishCitizen = true;
    public String initialPhone = "";
    public RegisterForm form;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bxflow_fragment_register_form, container, false);
        this.form = new RegisterForm(this, view);
        return view;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.appibtn_eye) {
            StringUtils2.togglePasswordVisibility(this.form.eyeButton, this.form.passwordEdit);
        } else if (id == R.id.apptxt_terms_of_service) {
            // The contract indices 0, 1 and 2 follow the terms of service, commercial
            // communication and personal data links.
            this.form.acceptContract(0);
        } else if (id == R.id.apptxt_policy_on_commercial_communication) {
            this.form.acceptContract(1);
        } else if (id == R.id.personal_data_btn) {
            this.form.acceptContract(2);
        } else if (id == R.id.appcmpbtn_register1) {
            register();
        }
    }

    /** Checks the form and sends it; RegisterResponseCallback opens the card step. */
    public final void register() {
        RegisterForm form = this.form;
        // Every check below runs even after one fails, so all invalid fields show their error at
        // once.
        boolean valid = ViewFinder.validateUsername(this.activity, form.userNameEdit, form.userNameLayout);
        if (StringUtils2.isEmpty(form.passwordEdit.getText().toString())) {
            form.passwordLayout.setError(getString(R.string.bxflow_warning_empty_password));
            valid = false;
        }
        String tckn = form.tcknEdit.getText().toString();
        // Citizens need a valid TCKN; for others any non-empty value passes.
        if (this.turkishCitizen ? !ViewFinder.isCitizenId(tckn) : StringUtils2.isEmpty(tckn)) {
            form.tcknLayout.setError(getString(this.turkishCitizen ? R.string.bxflow_validator_message_turkish_identity_no_non_valid
                    : R.string.bxflow_validator_message_customer_no_non_valid));
            valid = false;
        }
        // Non-digits are stripped first, so "(555) 123 45 67" gives 5551234567, which has 10
        // digits and passes. Only the digits are sent.
        String phone = form.phoneEdit.getText().toString().replaceAll("[^0-9]", "");
        if (phone.length() != 10) {
            form.phoneLayout.setError(getString(R.string.bxflow_validator_message_phone_non_valid));
            valid = false;
        }
        if (!valid) {
            return;
        }
        // Checked only once all fields are valid; it shows the snackbar instead of a field error.
        if (!form.termsCheckbox.isChecked()) {
            form.snackbar.show();
            return;
        }
        // The user name is trimmed, but the password is sent exactly as typed.
        RegisterRequest request = new RegisterRequest(form.userNameEdit.getText().toString().trim(),
                form.passwordEdit.getText().toString(), tckn, phone, this.turkishCitizen, true,
                form.commercialCheckbox.isChecked());
        // Kept on the activity before the call is sent.
        this.activity.registerRequest = request;
        this.activity.showLoading();
        ApiClient.getService().requestRegister(request, AppContext.getInstance().ticket,
                getString(R.string.bxflow_rg_p, AppContext.getInstance().ticketPath))
                .enqueue(new RegisterResponseCallback(form, this.activity));
    }
}
