/*
 * Binds the registration form views and their listeners for RegisterFlow, which receives every
 * button and link click. Contract text is fetched on first demand, cached in contractData, and
 * then shown in a web dialog with an accept callback. The phone field carries an inline watcher
 * that rebuilds typed digits into the (5xx)xxx xx xx shape. That watcher uses previousText and
 * formattedText, filled in beforeTextChanged, to undo rejected edits and to skip the text it set
 * itself.
 */
package app.auth;

import android.app.Activity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.lantefen.mobil.R;
import com.lantefen.mobil.bexflowsdk.n.bexdomain.ContractData;
import com.lantefen.mobil.bexflowsdk.n.bexdomain.error.FlowError;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.BaseResponse;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.UserContractResponse;
import com.lantefen.mobil.bexflowsdk.ui.ac.RG;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Arrays;

import adapters.EmailDomainAdapter;
import network.ApiClient;
import network.FlowRequestCallback;
import app.quanelix.ui.DialogHelper;
import fragments.RegisterFlow;
import androidx.core.content.ContextCompat;
import util.StringUtils2;

public final class RegisterForm {
    public final RegisterFlow flow;
    public final TextInputLayout userNameLayout, passwordLayout, tcknLayout, phoneLayout;
    public final AppCompatEditText passwordEdit, tcknEdit;
    public final AppCompatCheckBox termsCheckbox, commercialCheckbox, notCitizenCheckbox;
    public final AppCompatAutoCompleteTextView userNameEdit;
    /**
     * Stays null until the first successful fetch; a failed fetch leaves it null, so the next call
     * fetches again.
     */
    public ContractData contractData;
    public final AppCompatEditText phoneEdit;
    public final AppCompatImageButton eyeButton;
    /**
     * Created with LENGTH_INDEFINITE, so once shown it stays until dismissed.
     */
    public Snackbar snackbar;
    /**
     * previousText is the text before the current edit and is put back when an edit is rejected;
     * formattedText holds the old text for comparison and is then set to the accepted text.
     */
    public String previousText = "", formattedText = "";

    /**
     * index is passed to the dialog and, in the cached path, picks the checkbox to tick: 0 for
     * terms, 1 for commercial communication, and any other value ticks none.
     */
    public final void acceptContract(int index) {
        ContractData cachedContract = this.contractData;
        RegisterFlow flow = this.flow;
        // First call: show loading and fetch the contract data; the dialog opens only from
        // onSuccess, after the result is cached.
        if (cachedContract == null) {
            flow.activity.showLoading();
            ApiClient.getService().requestUserContractData(flow.getString(R.string.bxflow_rg_cont_p)).enqueue(new FlowRequestCallback(flow.activity) {
                @Override
                public final void onError(FlowError flowError) {
                    RegisterForm form = RegisterForm.this;
                    form.flow.activity.hideLoading();
                    DialogHelper.showErrorDialog(form.flow.activity, flowError.getError());
                }

                @Override
                public final void onSuccess(BaseResponse baseResponse) {
                    UserContractResponse contractResponse = (UserContractResponse) baseResponse;
                    RegisterForm form = RegisterForm.this;
                    form.flow.activity.hideLoading();
                    form.contractData = contractResponse.getData();
                    RG activity = form.flow.activity;
                    ContractData data2 = contractResponse.getData();
                    ContractAcceptCallback callback = new ContractAcceptCallback(form, index);
                    DialogHelper.showWebDialog(activity, index, data2, callback);
                }
            });
            return;
        }
        DialogHelper.showWebDialog(flow.activity, index, cachedContract, new DialogHelper.DialogCallback() {
            @Override
            public final void onAccept() {
                RegisterForm form = RegisterForm.this;
                CompoundButton box;
                if (index == 0) {
                    box = form.termsCheckbox;
                } else {
                    if (index != 1) {
                        return;
                    }
                    box = form.commercialCheckbox;
                }
                box.setChecked(true);
            }
        });
    }

    public RegisterForm(RegisterFlow flow, View view) {
        this.flow = flow;
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view.findViewById(R.id.coordinator_layout);
        this.userNameLayout = (TextInputLayout) view.findViewById(R.id.txtinp_user_name);
        this.passwordLayout = (TextInputLayout) view.findViewById(R.id.txtinp_password);
        this.userNameEdit = (AppCompatAutoCompleteTextView) view.findViewById(R.id.appedt_user_name);
        this.passwordEdit = (AppCompatEditText) view.findViewById(R.id.appedt_password);
        this.eyeButton = (AppCompatImageButton) view.findViewById(R.id.appibtn_eye);
        this.termsCheckbox = (AppCompatCheckBox) view.findViewById(R.id.appcbx_terms_of_service);
        this.commercialCheckbox = (AppCompatCheckBox) view.findViewById(R.id.appcbx_policy_on_commercial_communication);
        AppCompatTextView tvTerms = (AppCompatTextView) view.findViewById(R.id.apptxt_terms_of_service);
        AppCompatTextView tvCommercial = (AppCompatTextView) view.findViewById(R.id.apptxt_policy_on_commercial_communication);
        AppCompatButton registerButton1 = (AppCompatButton) view.findViewById(R.id.appcmpbtn_register1);
        this.notCitizenCheckbox = (AppCompatCheckBox) view.findViewById(R.id.appcbx_not_citizen_turkish);
        this.tcknLayout = (TextInputLayout) view.findViewById(R.id.txtinp_tckn);
        this.tcknEdit = (AppCompatEditText) view.findViewById(R.id.appedt_tckn);
        this.phoneLayout = (TextInputLayout) view.findViewById(R.id.txtinp_phone);
        this.phoneEdit = (AppCompatEditText) view.findViewById(R.id.appedt_phone);
        AppCompatTextView tvPersonalData = (AppCompatTextView) view.findViewById(R.id.personal_data_btn);
        // The built-in toggle is turned off; the separate eyeButton, whose clicks go to flow, is
        // used instead.
        this.passwordLayout.setPasswordVisibilityToggleEnabled(false);
        this.passwordEdit.addTextChangedListener(new PasswordTextWatcher(this));
        this.userNameEdit.addTextChangedListener(new UserNameTextWatcher(this));
        this.tcknEdit.addTextChangedListener(new OwnerTextWatcher(this));
        this.eyeButton.setOnClickListener(flow);
        registerButton1.setOnClickListener(flow);
        tvTerms.setOnClickListener(flow);
        tvCommercial.setOnClickListener(flow);
        tvPersonalData.setOnClickListener(flow);
        this.termsCheckbox.setOnCheckedChangeListener(new DismissOnCheckListener(this));
        // The warning about an unchecked user agreement is only built and kept here, not shown.
        Snackbar warningBar = Snackbar.make(coordinatorLayout, R.string.bxflow_warning_user_agreement_not_checked, Snackbar.LENGTH_INDEFINITE);
        Activity activity = flow.getActivity();
        warningBar.setActionTextColor(ContextCompat.getColor(activity, R.color.bxflow_red));
        warningBar.setAction(R.string.bxflow_dialog_ok, new SnackbarOkListener(this));
        this.snackbar = warningBar;
        // The TCKN input is capped at 11 characters for a Turkish citizen and 20 otherwise,
        // decided from flow.turkishCitizen when the form is built.
        this.tcknEdit.setFilters(new InputFilter[] {new InputFilter.LengthFilter(flow.turkishCitizen ? 11 : 20)});
        this.notCitizenCheckbox.setOnCheckedChangeListener(new RetryAction(this));
        this.commercialCheckbox.setOnCheckedChangeListener(new CommercialCheckListener(this));
        this.previousText = flow.initialPhone;
        // With no initial phone the field is seeded with "(5"; the formatting watcher is attached
        // later, so this text is not reformatted.
        if (StringUtils2.isEmpty(this.previousText)) {
            this.phoneEdit.setText("(5");
        }
        this.phoneEdit.setSelection(this.phoneEdit.getText().length());
        this.formattedText = "";
        this.phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public final void afterTextChanged(Editable editable) {
            }

            @Override
            public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Runs before each change, so both fields hold the old text when onTextChanged
                // compares against it.
                String charSequence2 = charSequence.toString();
                RegisterForm form = RegisterForm.this;
                form.previousText = charSequence2;
                form.formattedText = form.phoneEdit.getText().toString();
            }

            @Override
            public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                RegisterForm form = RegisterForm.this;
                form.phoneLayout.setErrorEnabled(false);
                form.phoneLayout.setError(null);
                if (charSequence.equals("(5")) {
                    return;
                }
                // Reformat only when the text really changed and it is not the first character
                // typed into an empty field; the watcher is removed so the setText calls below do
                // not re-enter it.
                if (!charSequence.toString().equals(form.formattedText) && (charSequence.length() <= 0 || form.formattedText.length() != 0)) {
                    form.formattedText = charSequence.toString();
                    form.phoneEdit.removeTextChangedListener(this);
                    // Edits starting at index 2 or later, with text up to 14 characters (the
                    // length of a full (532)123 45 67), are rebuilt; edits inside the leading
                    // "(5", or past 14 characters, are undone below.
                    if (i >= 2 && charSequence.length() <= 14) {
                        // rebuilds the digits as (5xx)xxx xx xx
                        String replaceAll = charSequence.toString().replaceAll("\\(", "").replaceAll("\\)", "").replaceAll(" ", "");
                        String str = "(";
                        // Trace for digits 5321234567: at length 4 "(532" gets ')', at length 8
                        // "(532)123" gets a space, and at length 11 "(532)123 45" gets another,
                        // ending as (532)123 45 67.
                        for (int i4 = 0; i4 < replaceAll.length(); i4++) {
                            str = new StringBuilder(str).append(replaceAll.charAt(i4)).toString();
                            int length = str.length();
                            if (length != 4) {
                                if (length == 8 || length == 11) {
                                    str = str.concat(" ");
                                }
                            } else {
                                str = str.concat(")");
                            }
                        }
                        // An edit starting on a separator slot moves past it: typing X at index 4
                        // of "(532)" rebuilds "(532)X", so start becomes 5 and the cursor lands at
                        // 6, after X.
                        if ((i == 4 || i == 8 || i == 11) && str.charAt(str.length() - 1) != ' ' && str.charAt(str.length() - 1) != ')') {
                            i++;
                        }
                        form.phoneEdit.setText(str);
                        // Insertions put the cursor after the new character; deletions leave it at
                        // the edit start.
                        form.phoneEdit.setSelection(i3 != 0 ? i + 1 : i);
                        form.phoneEdit.addTextChangedListener(this);
                        return;
                    }
                    // Rejected edit: the previous text comes back and the cursor goes to its end.
                    form.phoneEdit.setText(form.previousText);
                    AppCompatEditText phoneEditNumber = form.phoneEdit;
                    phoneEditNumber.setSelection(phoneEditNumber.getText().length());
                    form.phoneEdit.addTextChangedListener(this);
                }
            }
        });
        String[] domains = flow.getActivity().getResources().getStringArray(R.array.bxflow_domains);
        // The domain names from bxflow_domains are copied into a resizable list that feeds the
        // username autocomplete.
        this.userNameEdit.setAdapter(new EmailDomainAdapter(flow.getActivity(), new ArrayList<>(Arrays.asList(domains))));
    }
}
