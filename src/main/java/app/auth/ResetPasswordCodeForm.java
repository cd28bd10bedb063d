/*
 * Binds the views of the reset-code step for ResetPasswordCodeFragment. It keeps the request,
 * hides the TCKN field when it is not needed, fills the top label, attaches a watcher to each
 * input and routes eye and continue clicks to the fragment.
 */
package app.auth;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.lantefen.mobil.R;
import com.lantefen.mobil.bexflowsdk.n.bexrequests.ResetPasswordCompleteRequest;
import com.google.android.material.textfield.TextInputLayout;

import fragments.ResetPasswordCodeFragment;
import util.StringUtils2;

public final class ResetPasswordCodeForm {
    public final ResetPasswordCodeFragment fragment;
    public final ResetPasswordCompleteRequest request;
    public final TextInputLayout tcknLayout, codeLayout, passwordLayout;
    public final AppCompatEditText tcknInput, codeInput, passwordInput;
    public final AppCompatImageButton eyeButton;

    public ResetPasswordCodeForm(ResetPasswordCodeFragment fragment, View view, ResetPasswordCompleteRequest request, int i) {
        AppCompatTextView topLabel = view.findViewById(R.id.top_label);
        codeLayout = view.findViewById(R.id.txtinp_code);
        codeInput = view.findViewById(R.id.appedt_code);
        tcknLayout = view.findViewById(R.id.txtinp_tckn);
        tcknInput = view.findViewById(R.id.appedt_tckn);
        passwordLayout = view.findViewById(R.id.txtinp_new_pass);
        passwordInput = view.findViewById(R.id.appedt_new_pass);
        eyeButton = view.findViewById(R.id.appibtn_eye);
        AppCompatButton continueButton3 = view.findViewById(R.id.appcmpbtn_continue3);
        this.fragment = fragment;
        this.request = request;
        // the TCKN field is only needed when the request does not carry one yet
        if (!StringUtils2.isEmpty(request.getTckn()) || fragment.activity.presenter.checked) {
            this.tcknLayout.setVisibility(View.GONE);
        }
        // Mode 1 picks the phone label and any other mode picks the email label; the username and
        // that label fill the placeholders of bxflow_code_pass_res.
        topLabel.setText(fragment.getString(R.string.bxflow_code_pass_res, fragment.username, fragment.getString(i == 1 ? R.string.bxflow_phone_label_pass_reset : R.string.bxflow_email_label_pass_reset)));
        // Each input gets its own watcher class, one per field.
        passwordInput.addTextChangedListener(new ErrorVisibilityWatcher(this));
        this.codeInput.addTextChangedListener(new ClearErrorWatcher2(this));
        this.tcknInput.addTextChangedListener(new ClearErrorWatcher3(this));
        this.eyeButton.setOnClickListener(fragment);
        continueButton3.setOnClickListener(fragment);
    }
}
