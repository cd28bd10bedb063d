/*
 * Runs the login screen for LoginActivity. When constructed with login data, it skips all view
 * setup and calls handleLoginData. That method either finishes the activity or copies the reply
 * into the AppContext singleton and starts the next activity. Without data, it wires the buttons
 * to onClick, restores a saved username and attaches email-domain suggestions. onClick validates
 * the inputs and sends a login request with device details, handled by LoginCallback, or opens the
 * register, forgot-password or cancel flows. usernameWatcher and usernameEdited control how the
 * first edit of a restored username behaves.
 */
package app.auth;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;

import com.lantefen.mobil.R;
import com.lantefen.mobil.bexflowsdk.n.bexdomain.DeviceInfo;
import com.lantefen.mobil.bexflowsdk.n.bexdomain.login.LoginData;
import com.lantefen.mobil.bexflowsdk.n.bexrequests.LoginRequest;
import com.lantefen.mobil.bexflowsdk.ui.activity.LoginActivity;
import com.lantefen.mobil.bexflowsdk.ui.ac.P;
import com.lantefen.mobil.bexflowsdk.ui.ac.PS;
import com.lantefen.mobil.bexflowsdk.ui.ac.RG;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Pattern;

import adapters.EmailDomainAdapter;
import app.quanelix.ui.MaskedPasswordTransformation;
import app.quanelix.ui.PrefsStore;
import dialogs.AlertDialogBuilder;
import network.ApiClient;
import session.AppContext;
import com.lantefen.mobil.bexflowsdk.base.ViewFinder;
import util.StringUtils2;

public final class LoginHandler implements View.OnClickListener {

    public final LoginActivity activity;
    public final TextInputLayout usernameLayout;
    public final AppCompatAutoCompleteTextView usernameInput;
    public final TextInputLayout passwordLayout;
    public final AppCompatEditText passwordInput;
    public final AppCompatImageButton passwordToggle;

    /**
     * Eleven digits, the first of them non-zero: "12345678901" fits the pattern and "01234567890"
     * does not.
     */
    public final Pattern citizenIdPattern = Pattern.compile("[1-9]{1}[0-9]{10}");

    /**
     * Set only by handleLoginData, and only once a reply is present.
     */
    public LoginData loginData;
    /**
     * Turns true on the first username change after a saved name was restored. onClick uses it to
     * decide whether forgot-password passes the username on.
     */
    public boolean usernameEdited = false;

    /**
     * The button arguments are used only in the no-data branch. With data, no listener is attached
     * because handleLoginData moves on straight away.
     */
    public LoginHandler(final LoginActivity activity,
                        final TextInputLayout usernameLayout,
                        final AppCompatAutoCompleteTextView usernameInput,
                        final TextInputLayout passwordLayout,
                        final AppCompatEditText passwordInput,
                        final AppCompatImageButton passwordToggle,
                        final AppCompatButton buttonLogin,
                        final AppCompatButton buttonRegister,
                        final AppCompatButton buttonForgotPassword,
                        final AppCompatImageButton cancelMerchantBtn,
                        final LoginData loginData) {
        this.activity = activity;
        this.usernameLayout = usernameLayout;
        this.usernameInput = usernameInput;
        this.passwordLayout = passwordLayout;
        this.passwordInput = passwordInput;
        this.passwordToggle = passwordToggle;

        if (loginData != null) {
            this.handleLoginData(loginData);
        } else {

            final String forgotPassword = activity.getString(R.string.bxflow_login_button_forgot);
            final SpannableString span = new SpannableString(forgotPassword);
            // The underline covers the whole label, from index 0 to its length.
            span.setSpan(new UnderlineSpan(), 0, forgotPassword.length(), 0);
            buttonForgotPassword.setText(span);

            buttonLogin.setOnClickListener(this);
            buttonRegister.setOnClickListener(this);
            passwordToggle.setOnClickListener(this);
            buttonForgotPassword.setOnClickListener(this);
            cancelMerchantBtn.setOnClickListener(this);

            usernameInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            passwordInput.addTextChangedListener(new ClearErrorWatcher(this));

            // A saved username is shown masked when the remember flag is set. The watcher is
            // attached after setText, so restoring the text does not count as an edit, and focus
            // moves to the password.
            if (!StringUtils2.isEmpty(PrefsStore.getSavedUsername())) {
                if (PrefsStore.getRememberTckn()) {
                    usernameInput.setTransformationMethod(new MaskedPasswordTransformation());
                } else {
                    usernameInput.setTransformationMethod(null);
                }

                usernameInput.setText(PrefsStore.getSavedUsername());
                usernameInput.addTextChangedListener(usernameWatcher);
                passwordInput.requestFocus();
            }

            // The domains are copied into a resizable ArrayList, because Arrays.asList returns a
            // fixed-size list.
            String[] domains = activity.getResources().getStringArray(R.array.bxflow_domains);

            final EmailDomainAdapter domainAdapter = new EmailDomainAdapter(activity,
                    new ArrayList<>(Arrays.asList(domains)));
            usernameInput.setAdapter(domainAdapter);
        }
    }

    /**
     * A null reply is treated as a server failure: it is reported through ViewFinder and the
     * activity finishes without AppContext being touched.
     */
    public final void handleLoginData(final LoginData loginData) {
        if (loginData.getReply() == null) {

            ViewFinder.reportError(activity.getString(R.string.bxflow_internal_server_error), activity.getString(R.string.bxflow_general_network_exception));
            activity.finish();
        } else {

            this.loginData = loginData;

            // Profile id and names are read but not kept
            loginData.getReply().getUserProfile().getUserId();
            // The path, token, cards, citizen id, citizen type and merchant profile are all
            // written to the AppContext singleton before the next activity starts.
            AppContext.getInstance().path = loginData.getPath();
            AppContext.getInstance().token = loginData.getToken();
            AppContext.getInstance().cards = loginData.getReply().getCards();
            loginData.getReply().getUserProfile().getName();
            loginData.getReply().getUserProfile().getSurname();
            AppContext.getInstance().citizenId = loginData.getReply().getUserProfile().getCitizenId();

            // Stored citizen type codes start at 1
            switch (loginData.getReply().getUserProfile().getCitizenType()) {
                case 0:
                    AppContext.getInstance().citizenType = 1;
                    break;

                case 1:
                    AppContext.getInstance().citizenType = 2;
                    break;

                case 2:
                    AppContext.getInstance().citizenType = 3;
                    break;

                // Any other value, such as -1 or 3, falls back to 1, the same code as 0.
                default:
                    AppContext.getInstance().citizenType = 1;
                    break;
            }

            AppContext.getInstance().merchantProfile = loginData.getReply().getMerchantProfile();

            // Uses request code 1001, the same code as the register screen.
            activity.startActivityForResult(new Intent(activity, P.class), 1001);
        }
    }

    /**
     * Agreeing runs CancelDialogListener, which sends the cancel request. The dismiss button has
     * no listener and only closes the dialog.
     */
    public final void confirmCancel() {

        final AlertDialog.Builder builder = new AlertDialogBuilder(activity);

        builder.setTitle(R.string.bxflow_dialog_title_confirm);
        builder.setMessage(R.string.bxflow_dialog_message_do_you_want_to_cancel);
        builder.setPositiveButton(R.string.bxflow_dialog_agree, new CancelDialogListener(this));
        builder.setNegativeButton(R.string.bxflow_dialog_dismiss, null);

        builder.show();
    }

    /**
     * Dispatches on the clicked view's id; ids not listed are ignored.
     */
    @Override
    public final void onClick(final View view) {
        if (view.getId() == R.id.appbtn_login) {

            // Username validity is computed first, so the password check still runs and both
            // errors can show together. The password counts as empty if it is only whitespace.
            // Focus goes to the username when it is invalid, otherwise to the password.
            final boolean usernameValid = ViewFinder.validateUsername(activity, usernameInput, usernameLayout);
            boolean validation = usernameValid;

            if (StringUtils2.isEmpty(StringUtils2.trim(passwordInput.getText().toString()))) {

                validation = false;
                this.passwordLayout.setError(activity.getString(R.string.bxflow_warning_empty_password));
            }

            if (!validation) {
                if (!usernameValid) usernameInput.requestFocus();
                else passwordInput.requestFocus();
            }

            if (validation) {

                // Both values are read untrimmed, unlike the trimmed text used for the password
                // check.
                final String tckn = this.usernameInput.getText().toString();
                final String password = this.passwordInput.getText().toString();

                // The password is URL-encoded as UTF-8, so "a b&c" becomes "a+b%26c". Every Java
                // platform supports UTF-8, so the empty fallback is not reached in practice.
                String encryptedPassword = "";
                try {
                    encryptedPassword = URLEncoder.encode(password, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    Log.e(activity.getClass().getName(), e.getLocalizedMessage());
                }

                activity.showLoading();

                final String rcav = activity.getResources().getString(R.string.bxflow_lwt_p);

                final DeviceInfo deviceInfo = new DeviceInfo();
                deviceInfo.setAppName("Flow - " + activity.getPackageManager().getApplicationLabel(activity.getApplicationInfo()));

                // A null versionName becomes the text "null" through String.valueOf(Object).
                // appVersion stays null only when the package lookup throws.
                String appVersion = null;
                try {
                    appVersion = String.valueOf(activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName);
                } catch (PackageManager.NameNotFoundException e) {
                    Log.v("", e.getMessage());
                }
                deviceInfo.setAppVersion(appVersion);
                deviceInfo.setSdkVersion("2.1.3");
                deviceInfo.setDeviceOs(Build.VERSION.RELEASE);
                deviceInfo.setDeviceType(Build.MODEL);
                deviceInfo.setDeviceTypeCode("3");

                // Map the display density to a bucket code
                final float density = activity.getResources().getDisplayMetrics().density;
                String screenDensity = "3";
                // The checks run from the highest density down. So 2.625 gives "4", 1.5 gives "3",
                // 1.0 gives "2" and 0.75 gives "1", and the initial "3" is always overwritten.
                if (density >= 3.0f) {
                    screenDensity = "5";
                } else if (density >= 2.0f) {
                    screenDensity = "4";
                } else if (density >= 1.5f) {
                    screenDensity = "3";
                } else if (density >= 1.0f) {
                    screenDensity = "2";
                } else {
                    screenDensity = "1";
                }
                deviceInfo.setScreenDensity(screenDensity);

                // Test-keys builds or a system-installed app file count as rooted
                boolean result = true;
                String buildDetails = Build.TAGS;

                // The file check runs only when the build tags are null or lack "test-keys". For
                // example, tags of "release-keys" with the file absent give false, while
                // "test-keys" gives true without looking at the file.
                if ((buildDetails == null) || !buildDetails.contains("test-keys")) {
                    result = false;

                    try {
                        final File file = new File("/system/app/BEXApplication.apk");
                        result = file.exists();
                    } catch (Exception e) {
                        Log.d("QuaneLix", "check root error");
                    }
                }
                deviceInfo.setJailbreak(result);

                // The request carries the username, the encoded password and the device info, plus
                // the session ticket, the resource path and the ticket path. LoginCallback
                // receives this handler and the activity.
                ApiClient.getService().requestLoginWithTicket(new LoginRequest(tckn, encryptedPassword, deviceInfo),
                        AppContext.getInstance().ticket, rcav, AppContext.getInstance().ticketPath)
                        .enqueue(new LoginCallback(this, activity));
            }
        } else if (view.getId() == R.id.appbtn_register) {

            final Intent intent = new Intent(activity, RG.class);
            activity.startActivityForResult(intent, 1001);
        }  else if (view.getId() == R.id.appibtn_eye) {

            StringUtils2.togglePasswordVisibility(this.passwordToggle, this.passwordInput);
        } else if (view.getId() == R.id.appbtn_forgot_password) {

            final Intent intent = new Intent(activity, PS.class);

            // The empty branch skips the extra when the username is empty or a citizen id and has
            // not been edited. For example, an untouched restored citizen id is not sent, while
            // any edited text is passed as "username".
            if ((StringUtils2.isEmpty(usernameInput.getText().toString()) ||
                    ViewFinder.isCitizenId(usernameInput.getText().toString())) &&
                    !usernameEdited) {
            } else {
                intent.putExtra("username", usernameInput.getText().toString());
            }

            // The password field is cleared before the reset screen opens with request code 1005.
            this.passwordInput.setText("");

            activity.startActivityForResult(intent, 1005);
        } else if (view.getId() == R.id.appbtn_cancel_merchant) {
            this.confirmCancel();
        }
    }

    /**
     * Every change clears the username error. The first change also unmasks the field and moves
     * the cursor to the end. When the remember flag is set, that first change empties the field so
     * the user starts from a blank username; otherwise the typed change is kept. Later changes
     * only clear the error.
     */
    public final TextWatcher usernameWatcher = new TextWatcher() {
        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {

            LoginHandler.this.usernameLayout.setErrorEnabled(false);
            LoginHandler.this.usernameLayout.setError(null);

            if (!LoginHandler.this.usernameEdited) {
                LoginHandler.this.usernameInput.setTransformationMethod(null);
                LoginHandler.this.usernameInput.setSelection(LoginHandler.this.usernameInput.getText().length());

                if (PrefsStore.getRememberTckn()) {
                    LoginHandler.this.usernameInput.getText().clear();
                    usernameEdited = true;
                } else {
                    LoginHandler.this.usernameEdited = true;
                }
            }
        }

        @Override
        public final void afterTextChanged(Editable s) {

        }
    };
}
