/*
 * Drives the add-card form of four fields: first six digits, last four digits, CVV, and an ID that
 * is either an identity number or a customer number. The constructor wires every listener and sets
 * the ID controls from AppContext's citizenType. Submit validates all fields, then sends a
 * card-add start request. On success it opens OtpActivity with that request and the response. The
 * checkbox switches the ID field between an 11-character identity number and a 20-character
 * customer number. It clears the field on each switch.
 */
package app.auth;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.lantefen.mobil.R;
import com.lantefen.mobil.bexflowsdk.n.bexdomain.error.FlowError;
import com.lantefen.mobil.bexflowsdk.n.bexrequests.CardAddStartRequest;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.BaseResponse;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.CardAddResponse;
import com.lantefen.mobil.bexflowsdk.ui.activity.AddCardActivity;
import com.lantefen.mobil.bexflowsdk.ui.activity.OtpActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.quanelix.ui.DialogHelper;
import app.quanelix.ui.ShowKeyboardRunnable;
import network.ApiClient;
import network.FlowRequestCallback;
import otp.OtpType;
import session.AppContext;

public final class CardAddFormController implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, TextView.OnEditorActionListener {
    public final AddCardActivity activity;
    public final TextInputLayout firstSixLayout;
    public final TextInputLayout lastFourLayout;
    public final TextInputLayout cvvLayout;
    public final TextInputLayout idLayout;
    public final TextInputEditText firstSixField;
    public final TextInputEditText lastFourField;
    public final TextInputEditText cvvField;
    public final TextInputEditText idField;
    public final AppCompatCheckBox customerNoCheckBox;
    public final AppCompatButton submitButton;

    public CardAddFormController(AddCardActivity activity, TextInputLayout firstSixLayout, TextInputEditText firstSixField, TextInputLayout lastFourLayout, TextInputEditText lastFourField, TextInputLayout cvvLayout, TextInputEditText cvvField, TextInputLayout idLayout, TextInputEditText idField, AppCompatCheckBox customerNoCheckBox, AppCompatButton submitButton) {
        this.activity = activity;
        this.firstSixLayout = firstSixLayout;
        this.lastFourLayout = lastFourLayout;
        this.cvvLayout = cvvLayout;
        this.idLayout = idLayout;
        this.firstSixField = firstSixField;
        this.lastFourField = lastFourField;
        this.cvvField = cvvField;
        this.idField = idField;
        this.customerNoCheckBox = customerNoCheckBox;
        this.submitButton = submitButton;
        // The listeners are attached before the setChecked call below, so an initial check also
        // runs onCheckedChanged.
        submitButton.setOnClickListener(this);
        customerNoCheckBox.setOnCheckedChangeListener(this);
        idField.setOnEditorActionListener(this);
        firstSixField.addTextChangedListener(new FirstSixTextWatcher(this));
        lastFourField.addTextChangedListener(new LastFourTextWatcher(this));
        cvvField.addTextChangedListener(new CvvTextWatcher(this));
        idField.addTextChangedListener(new IdTextWatcher(this));
        // citizenType selects one of three layouts. When it is 2, the ID controls are hidden and
        // prefilled. When it is 3, the customer-number box is checked. When it is 1, the box stays
        // user-editable.
        int mu = AppContext.getInstance().citizenType;
        // If this changes the box's state, onCheckedChanged runs now: it applies the 20-character
        // filter and the customer-number hint for type 3.
        customerNoCheckBox.setChecked(mu == 3);
        // 8 and 0 are View.GONE and View.VISIBLE. For type 2 the field and checkbox take no space
        // at all.
        idField.setVisibility(mu == 2 ? 8 : 0);
        customerNoCheckBox.setVisibility(mu == 2 ? 8 : 0);
        idLayout.setEnabled(mu != 2);
        // The field mirrors the layout's enabled state. Submit relies on this, because it skips ID
        // validation whenever idField is disabled.
        idField.setEnabled(idLayout.isEnabled());
        idField.setFocusable(idLayout.isEnabled());
        // This runs after setChecked, so the listener's clear cannot wipe the prefilled citizenId
        // for type 2.
        idField.setText(mu == 2 ? String.valueOf(AppContext.getInstance().citizenId) : "");
        // The checkbox can be toggled only for type 1. For types 2 and 3 it stays fixed at the
        // state set above.
        customerNoCheckBox.setEnabled(mu == 1);
        // 6 is EditorInfo.IME_ACTION_DONE. The keyboard then shows Done on the CVV field, and
        // DoneActionListener receives it.
        cvvField.setImeOptions(6);
        cvvField.setOnEditorActionListener(new DoneActionListener(this));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == this.submitButton.getId()) {
            submit();
        }
    }

    /**
     * Each check runs even after an earlier one fails, so every invalid field shows its error at
     * the same time. A request is sent only when all checks pass.
     */
    public void submit() {
        boolean formValid = true;
        Editable text = this.firstSixField.getText();
        // A null text counts as length 0, so an empty field fails the exact-length check instead
        // of throwing.
        int length = text != null ? text.length() : 0;
        if (length != 6) {
            this.firstSixLayout.setError(this.activity.getString(R.string.bxflow_validator_message_card_number_first6_empty));
            formValid = false;
        }
        Editable text2 = this.lastFourField.getText();
        int length2 = text2 != null ? text2.length() : 0;
        if (length2 != 4) {
            this.lastFourLayout.setError(this.activity.getString(R.string.bxflow_validator_message_card_number_last4_non_valid));
            formValid = false;
        }
        Editable text3 = this.cvvField.getText();
        int length3 = text3 != null ? text3.length() : 0;
        if (length3 != 3) {
            this.cvvLayout.setError(this.activity.getString(R.string.bxflow_validator_message_cvv_non_valid));
            formValid = false;
        }
        // For citizenType 2 the field is disabled, so the prefilled citizenId is sent without a
        // length check.
        if (this.idField.isEnabled()) {
            Editable text4 = this.idField.getText();
            int length4 = text4 != null ? text4.length() : 0;
            // Unchecked means identity number and needs exactly 11 characters, so 10 or 12 fails.
            // Checked means customer number and needs at least one character.
            if (!this.customerNoCheckBox.isChecked() && length4 != 11) {
                this.idLayout.setError(this.activity.getString(R.string.bxflow_validator_message_turkish_identity_no_non_valid));
                formValid = false;
            } else if (this.customerNoCheckBox.isChecked() && length4 == 0) {
                this.idLayout.setError(this.activity.getString(R.string.bxflow_validator_message_customer_no_non_valid));
                formValid = false;
            }
        }
        if (formValid) {
            // The fifth argument is true when the box is unchecked. For type 2 the box is
            // unchecked, so the prefilled citizenId goes with true.
            final CardAddStartRequest request = new CardAddStartRequest(this.firstSixField.getText().toString(), this.lastFourField.getText().toString(), this.cvvField.getText().toString(), this.idField.getText().toString(), !this.customerNoCheckBox.isChecked(), false);
            // Must be paired with hideLoading() in both callbacks to end the progress state.
            this.activity.showLoading();
            ApiClient.getService()
                    .requestCardAddStart(request, AppContext.getInstance().token, this.activity.getString(R.string.bxflow_ca_p, AppContext.getInstance().path), this.activity.getString(R.string.bxflow_param_name_card))
                    .enqueue(new FlowRequestCallback(this.activity) {
                        @Override
                        public void onError(FlowError errorResponse) {
                            activity.hideLoading();
                            DialogHelper.showConfirmDialog(activity, activity.getString(R.string.bxflow_error_title), errorResponse.getError(), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Posted onto the field so the runnable runs after the
                                    // dialog's click handling finishes.
                                    firstSixField.post(new ShowKeyboardRunnable(firstSixField));
                                }
                            });
                        }

                        @Override
                        public void onSuccess(BaseResponse rsp) {
                            // The cast assumes this endpoint always answers with a
                            // CardAddResponse.
                            CardAddResponse response = (CardAddResponse) rsp;
                            activity.hideLoading();
                            Intent intent = new Intent(activity, OtpActivity.class);
                            intent.putExtra("otpType", OtpType.CARDADD);
                            intent.putExtra("crdaddstrtresp", response);
                            intent.putExtra("crdaddstrtreq", request);
                            // The OTP screen receives the request and the response under these two
                            // keys. Its result comes back to the activity under request code 1002.
                            activity.startActivityForResult(intent, 1002);
                        }
                    });
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // A pending ID error is cleared because it belonged to the previous ID kind.
        this.idLayout.setErrorEnabled(false);
        this.idLayout.setError(null);
        // Length filters act only on later edits and do not cut existing text. Clearing first
        // means a 20-character customer number cannot remain under the 11-character limit.
        this.idField.getText().clear();
        // This replaces all of the field's filters with one length limit: 20 when checked, 11 when
        // unchecked.
        this.idField.setFilters(new InputFilter[]{z ? new InputFilter.LengthFilter(20) : new InputFilter.LengthFilter(11)});
        this.idLayout.setHint(this.activity.getString(z ? R.string.bxflow_customer_no : R.string.bxflow_turkish_identity_no));
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Returning false leaves the ID field's editor actions unconsumed, so the default handling
        // proceeds.
        return false;
    }
}
