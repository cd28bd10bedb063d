/*
 * Hosts the card-addition form and hands its views to a controller. onCreate inflates the layout,
 * finds the nine input views and the continue button, and passes them all to a
 * CardAddFormController. The other two methods reach the activity through that controller's
 * activity field. Back press finishes with result 2007. Results from screens launched here are
 * passed upward: 2001 with its error extras, and, for request 1002, the codes 2005 and RESULT_OK.
 * Any other result leaves this screen open.
 */
package com.lantefen.mobil.bexflowsdk.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.lantefen.mobil.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import base.BaseActivity;

import app.auth.CardAddFormController;

/**
 * Card addition form: first six and last four card digits, CVC and identity number.
 * Forwards the results of the screens it starts to its own caller.
 */
public class AddCardActivity extends BaseActivity {

    /**
     * Built in onCreate. onBackPressed and onActivityResult both read presenter.activity, so they
     * rely on onCreate having run first.
     */
    public CardAddFormController presenter;
    public TextInputLayout first6Layout;
    public TextInputEditText first6Input;
    public TextInputLayout last4Layout;
    public TextInputEditText last4Input;
    public TextInputLayout cvcLayout;
    public TextInputEditText cvcInput;
    public TextInputLayout identityLayout;
    public TextInputEditText identityInput;
    public AppCompatCheckBox notCitizenCheckBox;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bxflow_activity_add_card);

        this.first6Layout = findViewById(R.id.tinplay_first6);
        this.first6Input = findViewById(R.id.tinpedt_first6);
        this.last4Layout = findViewById(R.id.tinplay_last4);
        this.last4Input = findViewById(R.id.tinpedt_last4);
        this.cvcLayout = findViewById(R.id.tinplay_cvc);
        this.cvcInput = findViewById(R.id.tinpedt_cvc);
        this.identityLayout = findViewById(R.id.tinplay_identity_customer_no);
        this.identityInput = findViewById(R.id.tinpedt_identity_customer_no);
        this.notCitizenCheckBox = findViewById(R.id.appcbx_not_citizen_turkish);
        AppCompatButton continueButton = findViewById(R.id.appbtn_continue);

        // The views are looked up before this line because the controller receives them as
        // constructor arguments.
        this.presenter = new CardAddFormController(this, this.first6Layout, this.first6Input, this.last4Layout, this.last4Input, this.cvcLayout, this.cvcInput, this.identityLayout, this.identityInput, this.notCitizenCheckBox, continueButton);
    }

    @Override
    public final void onBackPressed() {
        final Activity activity = this.presenter.activity;
        // The result goes out with this activity's own intent, so any extras already on it reach
        // the caller.
        activity.setResult(2007, activity.getIntent());
        activity.finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        final Activity activity = this.presenter.activity;
        // Result 2001 carries an error: its errorId and error extras are copied onto this
        // activity's intent and returned with the same code. A null intent adds no extras.
        if (resultCode == 2001) {
            if (intent != null) {
                activity.getIntent().putExtra("errorId", intent.getStringExtra("errorId"));
                activity.getIntent().putExtra("error", intent.getStringExtra("error"));
            }
            activity.setResult(resultCode, activity.getIntent());
        } else {
            // Example: request 1002 with result 2005 returns 2005 with no data and finishes.
            // Request 1002 with RESULT_CANCELED, or any other request code, returns here and this
            // screen stays open.
            if (requestCode != 1002 || (resultCode != 2005 && resultCode != RESULT_OK)) { return; }
            activity.setResult(resultCode);
        }
        activity.finish();
    }
}
