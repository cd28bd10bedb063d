package app.auth;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.lantefen.mobil.R;
import com.lantefen.mobil.bexflowsdk.n.bexdomain.OTP;
import com.lantefen.mobil.bexflowsdk.ui.activity.OtpActivity;
import com.google.android.material.textfield.TextInputLayout;

import dialogs.AlertDialogBuilder;
import app.quanelix.ui.HideKeyboardRunnable;
import app.quanelix.ui.ShowKeyboardRunnable;
import util.StringUtils2;

import java.util.Timer;

/**
 * Shared OTP screen logic: countdown, verify/resend dispatch, UI helpers.
 *
 * <p>{@link #verifyOtp()} and {@link #resendOtp()} are abstract — the concrete
 * subclass issues the actual network call while the shared logic here drives them.
 *
 * State machine via {@link #state}:
 *   state = 1  →  waiting for user to enter code; countdown is running
 *   state = 2  →  countdown expired; "Resend" button is shown
 */
public abstract class OtpBase {

    /** Current screen state: 1 = active / awaiting input, 2 = expired / resend */
    public int state;
    /**
     * Counts successful resends; after three, submitting in the expired state shows the limit
     * dialog instead of resending.
     */
    public int resendCount = 0;

    public OTP otp;
    public Timer countdownTimer;
    public int expirationMillis;
    /** Milliseconds elapsed on the countdown; drives the countdown display */
    public long elapsedMillis;

    // UI views
    public final AppCompatTextView infoLabel;
    public final AppCompatTextView timerLabel;
    public final TextInputLayout inputLayout;       // contains code input
    public final AppCompatEditText otpField;
    public final AppCompatTextView referenceLabel;
    public final AppCompatTextView senderLabel;
    public final AppCompatButton actionButton;

    public final OtpActivity activity;

    private TextWatcher otpWatcher;

    public OtpBase(OtpActivity activity, AppCompatTextView infoLabel, AppCompatTextView timerLabel, TextInputLayout inputLayout, AppCompatEditText otpField, AppCompatTextView referenceLabel, AppCompatTextView senderLabel, AppCompatButton actionButton, OTP otp) {
        this.infoLabel = infoLabel;
        this.timerLabel = timerLabel;
        this.inputLayout = inputLayout;
        this.otpField = otpField;
        this.referenceLabel = referenceLabel;
        this.senderLabel = senderLabel;
        this.actionButton = actionButton;
        this.activity = activity;
        this.otp = otp;
        // Every screen starts in the input state, before setupViews runs, so the button reads
        // "send".
        this.state = 1;
        setupViews();
    }

    public abstract void verifyOtp();

    public abstract void resendOtp();

    /**
     * Called again after every successful resend with a new otp, which replaces the text watcher
     * and click listener on the same views.
     */
    public final void setupViews() {
        // Clear error and auto-submit when full length reached
        if (otpWatcher != null) {
            otpField.removeTextChangedListener(otpWatcher);
        }
        otpWatcher = new TextWatcher() {
            @Override public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
                inputLayout.setErrorEnabled(false);
                inputLayout.setError(null);
                // Auto-submits the moment the code reaches the configured length; with the length
                // filter in place this happens at most once per fill.
                if (s.length() == otp.getOtpCodeLength()) {
                    submitOtp(OtpBase.this);
                }
            }

            @Override public final void afterTextChanged(Editable editable) {}
        };
        otpField.addTextChangedListener(otpWatcher);

        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                submitOtp(OtpBase.this);
            }
        });

        // No toast on first display; only a screen rebuilt after a resend shows the resend notice.
        if (resendCount > 0) {
            Toast.makeText(this.activity, R.string.bxflow_otp_resend_info, Toast.LENGTH_SHORT).show();
        }

        // Expiration arrives in seconds; e.g. 180 becomes 180000 ms for the timer.
        expirationMillis = otp.getExpirationTime() * 1000;

        // Apply the code length limit to the input
        if (otp.getOtpCodeLength() != 0) {
            resetOtpField();
        }

        // Masked MSISDN in the info label
        String phone = otp.getMsisdn();
        String labelText;
        if (StringUtils2.isEmpty(phone)) {
            labelText = this.activity.getString(R.string.bxflow_otp_label_warning1_part2);
        } else {
            // A leading 0 on an 11-digit number is dropped; e.g. "05321234567" becomes
            // "5321234567".
            if (phone.length() == 11 && phone.charAt(0) == '0') {
                phone = phone.substring(1);
            }
            if (phone.length() >= 10) {
                // Characters 3 to 5 are replaced by stars; "5321234567" becomes "532***4567".
                // Shorter numbers are shown unmasked.
                phone = phone.substring(0, 3) + "***" + phone.substring(6, phone.length());
            }
            labelText = this.activity.getString(R.string.bxflow_otp_label_warning1_part1, phone);
        }
        infoLabel.setText(labelText);

        // Reference number label
        String refLabel = this.activity.getString(R.string.bxflow_referenceText, otp.getRefNum());
        referenceLabel.setText(refLabel);

        // Bank sender label
        String senderLabel;
        // The null check comes after otp was already used above, so it never changes the outcome
        // here.
        if (otp != null && !StringUtils2.isEmpty(otp.getBank())) {
            senderLabel = this.activity.getString(R.string.bxflow_senderText, otp.getBank());
        } else {
            senderLabel = this.activity.getString(R.string.bxflow_senderText, "Bankanız");
        }
        this.senderLabel.setText(senderLabel);
        // This text is replaced below by the state-dependent label.
        this.actionButton.setText(R.string.bxflow_complete_job);

        // Cancel any existing countdown before starting a new one
        if (this.countdownTimer != null) {
            this.countdownTimer.cancel();
            this.countdownTimer = null;
        }

        // Stop countdown when OTP expires
        this.countdownTimer = new Timer();
        // Starts at -1000 because the first tick adds 1000 before drawing, so the first label
        // shows the full expiration time.
        this.elapsedMillis = -1000L;
        // The expiry task cancels this same Timer, which also stops the countdown task.
        this.countdownTimer.schedule(new OtpExpiryTask(this), expirationMillis - 0);
        // Ticks run on the Timer thread; the task posts label updates to the UI thread.
        this.countdownTimer.scheduleAtFixedRate(new OtpCountdownTask(this), 0, 1000);

        // Button text depends on whether the code has expired
        if (this.state == 1) {
            this.actionButton.setText(this.activity.getString(R.string.bxflow_send_label));
        } else {
            this.actionButton.setText(this.activity.getString(R.string.bxflow_resend_otp));
        }

        // Show the keyboard for the code field
        otpField.post(new ShowKeyboardRunnable(otpField));
    }

    /**
     * When dismissing is true, closing the dialog finishes the activity; otherwise the field is
     * cleared and the keyboard returns.
     */
    public final void showError(String message, boolean dismissing) {
        AlertDialog.Builder dialog = new AlertDialogBuilder(this.activity);
        dialog.setTitle(R.string.bxflow_error_title);
        dialog.setMessage(message);
        dialog.setPositiveButton(R.string.bxflow_dialog_ok, (DialogInterface.OnClickListener) null);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface dialog) {
                OtpBase otpBase = OtpBase.this;
                otpBase.resetOtpField();
                if (dismissing) {
                    otpBase.activity.finish();
                } else {
                    otpBase.otpField.post(new ShowKeyboardRunnable(otpBase.otpField));
                }
            }
        });
        dialog.show();
    }

    // Validates and submits the code, or requests a new one once it has expired
    public static void submitOtp(OtpBase screen) {
        // The keyboard is hidden before validation so an error or dialog shows over a visible
        // form.
        screen.otpField.post(new HideKeyboardRunnable(screen.otpField));

        boolean isValid = true;
        if (screen.state == 1) {
            int length = screen.otpField.length();
            OTP otp = screen.otp;
            // A wrong-length code only shows a field error and makes no request.
            if (length != otp.getOtpCodeLength()) {
                String error = screen.activity.getString(R.string.bxflow_validator_message_non_valid_otp);
                screen.inputLayout.setError(error);
                isValid = false;
            }
            if (isValid) {
                screen.activity.showLoading();
                screen.verifyOtp();
                return;
            }
        }
        if (screen.state == 2) {
            // Resends are allowed while the count is 0, 1 or 2; the fourth attempt hits the limit
            // dialog.
            if (screen.resendCount < 3) {
                screen.activity.showLoading();
                screen.resendOtp();
            } else {
                AlertDialog.Builder dialog = new AlertDialogBuilder(screen.activity);
                dialog.setTitle(R.string.bxflow_error_title);
                // The limit dialog cannot be cancelled with back, so it is closed only through its
                // button, which finishes the activity.
                dialog.setCancelable(false);
                dialog.setMessage(R.string.bxflow_otp_retry_limit_exceeded);
                dialog.setPositiveButton(R.string.bxflow_dialog_ok, (DialogInterface.OnClickListener) null);
                dialog.setOnDismissListener(new FinishOnDismiss(screen));
                dialog.show();
            }
        }
    }

    public final void resetOtpField() {
        // Clearing the text runs the watcher with length 0, which only clears the error and never
        // submits.
        otpField.setText("");
        OTP otp2;
        // Rebuild filter with the correct max length
        otpField.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter((otp2 = this.otp) == null ? 8 : otp2.getOtpCodeLength())
        });
    }

    /**
     * ResultOnDismiss always finishes; success additionally sets result code 2009 before that.
     */
    public final void showErrorAndMaybeFinish(String message, boolean success) {
        AlertDialog.Builder dialog = new AlertDialogBuilder(activity);
        dialog.setTitle(R.string.bxflow_error_title);
        dialog.setMessage(message);
        dialog.setPositiveButton(R.string.bxflow_dialog_ok, (DialogInterface.OnClickListener) null);
        dialog.setOnDismissListener(new ResultOnDismiss(this, success));
        dialog.show();
    }
}
