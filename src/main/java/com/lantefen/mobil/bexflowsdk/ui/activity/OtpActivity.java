/*
 * Hosts OTP entry for the payment, card-add and register flows. onCreate reads "otpType", checks
 * that the matching start request and response extras exist, and builds the presenter for that
 * type from the views and the response data. Missing extras end the screen through
 * finishWithServerError. While the screen is resumed, SMS user consent runs: the receiver gets the
 * broadcast, launches the consent screen with request 1559, and onActivityResult takes the code
 * from the shared message into the OTP input. onDestroy cancels the presenter's countdown timer.
 */
package com.lantefen.mobil.bexflowsdk.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.lantefen.mobil.R;
import com.lantefen.mobil.bexflowsdk.n.bexrequests.CardAddStartRequest;
import com.lantefen.mobil.bexflowsdk.n.bexrequests.PaymentStartRequest;
import com.lantefen.mobil.bexflowsdk.n.bexrequests.RegisterAndAddStartRequest;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.CardAddResponse;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.PaymentStartResponse;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.RegisterAndAddStartResponse;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.material.textfield.TextInputLayout;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import base.BaseActivity;

import app.auth.CardAddOtpStep;
import app.auth.OtpBase;
import app.auth.PaymentOtpScreen;
import app.auth.RegisterOtpPresenter;

import app.quanelix.ui.HideKeyboardRunnable;

import com.lantefen.mobil.bexflowsdk.base.ViewFinder;

import otp.OtpType;

/**
 * OTP entry screen for the payment, card-add and register-and-add flows. Receives the
 * start response/request of the calling screen and fills in the code from an SMS the
 * user agreed to share.
 */
public final class OtpActivity extends BaseActivity {

    public AppCompatTextView headerInfoText;
    public AppCompatTextView timerText;
    public TextInputLayout otpLayout;
    public AppCompatEditText otpInput;
    public AppCompatTextView refInfoText;
    public AppCompatTextView bankInfoText;
    public AppCompatButton sendButton;
    public Toolbar toolbar;
    /**
     * Only the request and response pair matching otpType is filled in onCreate; the other pairs
     * stay null.
     */
    public PaymentStartRequest paymentStartRequest;
    public PaymentStartResponse paymentStartResponse;
    public CardAddStartRequest cardAddStartRequest;
    public CardAddResponse cardAddResponse;
    public RegisterAndAddStartRequest registerStartRequest;
    public RegisterAndAddStartResponse registerStartResponse;
    public OtpType otpType;
    /**
     * Stays null when otpType matches none of the three types or onCreate ends early;
     * onActivityResult and onDestroy check for that.
     */
    public OtpBase presenter;
    /**
     * A single instance, so onPause unregisters the same receiver object that onResume registered.
     */
    public final SmsConsentReceiver smsConsentReceiver = new SmsConsentReceiver();

    /**
     * Listens for the SMS Retriever API broadcast and, on success, launches the
     * user-consent intent; the message itself arrives in {@link #onActivityResult}.
     */
    private final class SmsConsentReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
                final Bundle extras = intent.getExtras();
                if (extras == null) { return; }
                final Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
                // A bundle without extras, or any status other than SUCCESS, launches nothing.
                if (status != null && status.getStatusCode() == CommonStatusCodes.SUCCESS) {
                    final Intent consentIntent = extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT);
                    // The consent intent opens a system prompt; the SMS text comes back in
                    // onActivityResult under request 1559.
                    startActivityForResult(consentIntent, 1559);
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // User consent is restarted on each resume with no sender filter. The receiver is
        // registered with SEND_PERMISSION, so only Play services broadcasts are accepted; from
        // API 33 it is registered as exported, as broadcasts from another app need.
        SmsRetriever.getClient(this).startSmsUserConsent(null);
        final IntentFilter filter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            registerReceiver(smsConsentReceiver, filter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(smsConsentReceiver, filter, SmsRetriever.SEND_PERMISSION, null);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Registration is paired across onResume and onPause, so the receiver listens only while
        // the screen is in the foreground.
        unregisterReceiver(smsConsentReceiver);
    }

    @Override
    public final void onBackPressed() {
        final OtpBase presenter = this.presenter;
        final View inputView = presenter.otpField;
        // Hiding the keyboard is posted to the OTP field. finish sets no result here, so the
        // caller receives RESULT_CANCELED.
        inputView.post(new HideKeyboardRunnable(inputView));
        presenter.activity.finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == 1559
                && resultCode == RESULT_OK
                && intent != null) {
            final String message = intent.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
            // The message is used only if it contains the presenter's reference number, which ties
            // the SMS to this OTP.
            if (message == null || presenter == null
                    || presenter.otp == null || presenter.otp.getRefNum() == null
                    || !message.contains(presenter.otp.getRefNum())) { return; }
            if (isFinishing()) { return; }
            // The first standalone run of exactly otpCodeLength digits outside the standalone
            // reference number is taken; digits that belong to a longer number are not used.
            final String refNum = presenter.otp.getRefNum();
            // Example: refNum "1234", otpCodeLength 6, message "Ref 1234 code 987654". The
            // reference is replaced by a space and the pattern finds "987654". A seven-digit
            // "9876543" would not match, because of the digit lookarounds. An empty refNum leaves
            // the message unchanged.
            final String searchText = refNum.isEmpty() ? message : message.replaceAll("(?<!\\d)" + Pattern.quote(refNum) + "(?!\\d)", " ");
            final Matcher matcher = Pattern.compile("(?<!\\d)\\d{" + presenter.otp.getOtpCodeLength() + "}(?!\\d)").matcher(searchText);
            final String code = matcher.find() ? matcher.group(0) : null;
            if (code == null || code.isEmpty()) { return; }
            otpInput.setText(code);
            // The cursor is moved after the filled-in code.
            otpInput.setSelection(otpInput.length());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (presenter != null && presenter.countdownTimer != null) {
            presenter.countdownTimer.cancel();
            // The timer is cancelled and the field cleared so no countdown tick reaches a
            // destroyed screen.
            presenter.countdownTimer = null;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.bxflow_activity_otp);
        final Bundle extras = getIntent().getExtras();
        if (extras == null || extras.get("otpType") == null) {
            // Missing extras stop onCreate before any view lookup or presenter creation.
            finishWithServerError();
            return;
        }

        // The type is matched by equals against each OtpType constant. An unmatched value leaves
        // otpType null, so no presenter is built below.
        if (extras.get("otpType").equals(OtpType.PAYMENT)) {
            otpType = OtpType.PAYMENT;
            if (extras.get("pymstrtresp") == null || extras.get("pymstrtreq") == null) {
                finishWithServerError();
                return;
            }
            paymentStartResponse = (PaymentStartResponse) extras.get("pymstrtresp");
            paymentStartRequest = (PaymentStartRequest) extras.get("pymstrtreq");

        } else if (extras.get("otpType").equals(OtpType.CARDADD)) {
            otpType = OtpType.CARDADD;
            if (extras.get("crdaddstrtresp") == null || extras.get("crdaddstrtreq") == null) {
                finishWithServerError();
                return;
            }
            cardAddResponse = (CardAddResponse) extras.get("crdaddstrtresp");
            cardAddStartRequest = (CardAddStartRequest) extras.get("crdaddstrtreq");

        } else if (extras.get("otpType").equals(OtpType.REGISTER)) {
            otpType = OtpType.REGISTER;
            if (extras.get("regstrresp") == null || extras.get("regstrreq") == null) {
                finishWithServerError();
                return;
            }
            registerStartRequest = (RegisterAndAddStartRequest) extras.get("regstrreq");
            registerStartResponse = (RegisterAndAddStartResponse) extras.get("regstrresp");

        }
        this.headerInfoText = findViewById(R.id.apptxt_otp_header_info);
        this.timerText = findViewById(R.id.apptxt_otp_timer);
        this.otpLayout = findViewById(R.id.txtinp_otp_input);
        this.otpInput = findViewById(R.id.appedt_otp_input);
        this.refInfoText = findViewById(R.id.apptxt_otp_ref_info);
        this.bankInfoText = findViewById(R.id.apptxt_otp_bank_info);
        this.sendButton = findViewById(R.id.appbtn_otp_send);

        // Attach the toolbar to the activity with an empty title.
        this.toolbar = findViewById(R.id.tlbr_green_payment);
        this.toolbar.setTitle("");
        this.setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar set on the previous line, so the up arrow
        // appears on it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (otpType == OtpType.PAYMENT) {
            // Each presenter receives the getData() of its start response together with the
            // original start request.
            this.presenter = new PaymentOtpScreen(this, headerInfoText, timerText, otpLayout, otpInput, refInfoText, bankInfoText, sendButton, paymentStartResponse.getData(), paymentStartRequest);
        } else if (otpType == OtpType.CARDADD) {
            this.presenter = new CardAddOtpStep(this, headerInfoText, timerText, otpLayout, otpInput, refInfoText, bankInfoText, sendButton, cardAddResponse.getData(), cardAddStartRequest);
        } else if (otpType == OtpType.REGISTER) {
            this.presenter = new RegisterOtpPresenter(this, headerInfoText, timerText, otpLayout, otpInput, refInfoText, bankInfoText, sendButton, registerStartResponse.getData(), registerStartRequest);
        }
    }

    /**
     * Reports the internal-server-error and network-exception resource strings through ViewFinder,
     * then finishes without setting a result.
     */
    public final void finishWithServerError() {
        ViewFinder.notifyError(getString(R.string.bxflow_internal_server_error), getString(R.string.bxflow_general_network_exception));
        this.finish();
    }
}
