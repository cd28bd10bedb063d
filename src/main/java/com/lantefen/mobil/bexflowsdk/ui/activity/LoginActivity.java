/*
 * Runs the login screen and turns the results of screens it launches into ViewFinder callbacks.
 * onCreate sets tr-TR as the default locale and in the resource configuration, and stores the
 * application context in AppContext. It then initializes the image loader, finds the views and
 * gives them, with any LoginData from the "LOGIN_DATA" extra, to a LoginHandler. Every later
 * method works through that handler, so onCreate must build it first. onActivityResult maps
 * request 1001 to success, error, cancel or a relaunch, and reloads the saved user name for
 * request 1005.
 */
package com.lantefen.mobil.bexflowsdk.ui.activity;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;

import com.lantefen.mobil.R;
import com.lantefen.mobil.bexflowsdk.n.bexdomain.error.FlowError;
import com.lantefen.mobil.bexflowsdk.n.bexdomain.login.LoginData;
import com.google.android.material.textfield.TextInputLayout;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.util.Locale;

import com.lantefen.mobil.bexflowsdk.base.ViewFinder;
import com.lantefen.mobil.bexflowsdk.ui.ac.P;

import app.auth.LoginHandler;

import app.quanelix.ui.MaskedPasswordTransformation;
import app.quanelix.ui.PrefsStore;

import session.AppContext;
import base.BaseActivity;

import util.StringUtils2;

/**
 * Login screen: collects the user name and password and reports the flow result
 * to the caller.
 */
public final class LoginActivity extends BaseActivity {

    public TextInputLayout userNameLayout;
    public AppCompatAutoCompleteTextView userNameInput;
    public TextInputLayout passwordLayout;
    public AppCompatEditText passwordInput;
    public AppCompatImageButton passwordEyeButton;
    public AppCompatButton loginButton;
    public AppCompatButton registerButton;
    public AppCompatButton forgotPasswordButton;
    public AppCompatImageButton cancelMerchantButton;
    /**
     * Holds the form state and the activity reference that onActivityResult, onResume,
     * onBackPressed and onFlowError all go through.
     */
    public LoginHandler presenter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The application context, not the activity, is the one updated with the locale, stored in
        // AppContext and given to the image loader.
        final Context context = getApplicationContext();
        AppContext appContext = AppContext.getInstance();

        // Force the Turkish locale.
        Locale locale = new Locale("tr", "TR");
        // Locale.setDefault changes the process-wide default, so locale-sensitive formatting
        // anywhere in the app uses tr-TR from here on.
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        // Only the locale field of the new Configuration is set before it is applied to the
        // application resources.
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        appContext.context = context;

        initImageLoader(context);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.bxflow_activity_login);
        AppContext.getInstance();
        this.userNameLayout = findViewById(R.id.txtinp_user_name);
        this.userNameInput = findViewById(R.id.appedt_user_name);
        this.passwordLayout = findViewById(R.id.txtinp_password);
        // Both the layout's built-in visibility toggle and the separate eye button start out
        // hidden.
        this.passwordLayout.setPasswordVisibilityToggleEnabled(false);
        this.passwordInput = findViewById(R.id.appedt_password);
        this.passwordEyeButton = findViewById(R.id.appibtn_eye);
        this.passwordEyeButton.setVisibility(View.GONE);
        this.loginButton = findViewById(R.id.appbtn_login);
        this.registerButton = findViewById(R.id.appbtn_register);
        this.forgotPasswordButton = findViewById(R.id.appbtn_forgot_password);
        this.cancelMerchantButton = findViewById(R.id.appbtn_cancel_merchant);
        final Bundle extras = getIntent().getExtras();
        // Without a "LOGIN_DATA" extra the handler receives null, which later makes the merchant
        // name null in a successful result that carries data.
        if (extras != null && extras.get("LOGIN_DATA") != null) {
            this.presenter = new LoginHandler(this, this.userNameLayout, this.userNameInput, this.passwordLayout, this.passwordInput, this.passwordEyeButton, this.loginButton, this.registerButton, this.forgotPasswordButton, this.cancelMerchantButton, (LoginData) extras.get("LOGIN_DATA"));
        } else {
            this.presenter = new LoginHandler(this, this.userNameLayout, this.userNameInput, this.passwordLayout, this.passwordInput, this.passwordEyeButton, this.loginButton, this.registerButton, this.forgotPasswordButton, this.cancelMerchantButton, null);
        }
    }

    /** Configures the image loader with memory and disk caching and initializes it once. */
    private void initImageLoader(Context context) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .displayer(new SimpleBitmapDisplayer())
                .build();
        // Disk cache limit of 104857600 bytes, which is 100 * 1024 * 1024, or 100 MB. The rest
        // (executors, file names, downloader, decoder) are the loader's defaults.
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(context)
                .defaultDisplayImageOptions(options)
                .memoryCache(new WeakMemoryCache())
                .diskCacheSize(104857600)
                .build();
        // Initialization happens only once. A second call logs a warning and keeps the first
        // configuration, so settings in a later call are ignored.
        ImageLoader.getInstance().init(configuration);
    }

    /**
     * Only requests 1001 and 1005 are handled, and super.onActivityResult is not called.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        LoginHandler presenter = this.presenter;
        // Request 1001 outcomes: RESULT_OK notifies success, 2001 notifies an error, and 2005 or
        // 2009 notifies a cancel; all three then finish. 2003 relaunches P with the same request
        // code and keeps this screen open. Any other code returns without notifying or finishing.
        if (1001 == requestCode) {
            LoginActivity activity = presenter.activity;
            String merchantName = "";
            if (resultCode != RESULT_OK) {
                if (resultCode != 2001) {
                    if (resultCode == 2003) {
                        AppContext.getInstance();
                        activity.startActivityForResult(new Intent(activity, P.class), 1001);
                        return;
                    }
                    if (resultCode != 2005 && resultCode != 2009) {
                        return;
                    }
                    ViewFinder.notifyCancel();
                } else {
                    // The intent extras fall back to "" only when data is null. The callback
                    // instead uses the string resources whenever StringUtils2.isEmpty holds for
                    // either extra, so the two can differ. Example: data with errorId "E1" and an
                    // empty error puts "E1" and the empty value on the intent, but sends the two
                    // resource strings to notifyError.
                    activity.getIntent().putExtra("errorId", data == null ? "" : data.getStringExtra("errorId"));
                    activity.getIntent().putExtra("error", data != null ? data.getStringExtra("error") : "");
                    String errorId;
                    String error;
                    if (data != null && !StringUtils2.isEmpty(data.getStringExtra("errorId"))
                            && !StringUtils2.isEmpty(data.getStringExtra("error"))) {
                        errorId = data.getStringExtra("errorId");
                        error = data.getStringExtra("error");
                    } else {
                        errorId = activity.getString(R.string.bxflow_internal_server_error);
                        error = activity.getString(R.string.bxflow_general_network_exception);
                    }
                    ViewFinder.notifyError(errorId, error);
                }
            } else {
                String installment;
                String amount;
                if (data != null) {
                    amount = data.getStringExtra("amount");
                    installment = data.getStringExtra("installment");
                    LoginData loginData = presenter.loginData;
                    // merchantName ends up "" when data is null, null when loginData or its reply
                    // is null, and otherwise the merchant profile's name.
                    merchantName = loginData != null && loginData.getReply() != null
                            ? presenter.loginData.getReply().getMerchantProfile().getName() : null;
                } else {
                    installment = "";
                    amount = "";
                }
                // flowType 0 calls listener.onSuccess with no arguments, and 1 passes the merchant
                // name, installment and amount to qrListener. Any other value notifies nothing,
                // but the activity still finishes below.
                int flowType = ViewFinder.flowType;
                if (flowType == 0) {
                    ViewFinder.listener.onSuccess();
                } else if (flowType == 1) {
                    ViewFinder.qrListener.onSuccess(merchantName, installment, amount);
                }
            }
            activity.finish();
        } else if (1005 == requestCode && resultCode == RESULT_OK) {
            // The handler's watcher is removed before setText and added back after it, so the
            // programmatic reload is not reported to it as user typing. usernameEdited is reset to
            // false to match.
            presenter.usernameEdited = false;
            TextView userNameView = presenter.usernameInput;
            TextWatcher userNameWatcher = presenter.usernameWatcher;
            userNameView.removeTextChangedListener(userNameWatcher);
            // When getRememberTckn is true, the saved user name is shown masked through
            // MaskedPasswordTransformation; otherwise it is shown as plain text.
            if (PrefsStore.getRememberTckn()) {
                userNameView.setTransformationMethod(new MaskedPasswordTransformation());
            } else {
                userNameView.setTransformationMethod(null);
            }
            userNameView.setText(PrefsStore.getSavedUsername());
            userNameView.addTextChangedListener(userNameWatcher);
        }
    }

    @Override
    public final void onBackPressed() {
        // Back press is passed to the handler's confirmCancel instead of finishing here.
        this.presenter.confirmCancel();
    }

    @Override
    public final void onResume() {
        super.onResume();
        LoginHandler presenter = this.presenter;
        AppCompatEditText passwordInput = presenter.passwordInput;
        // Each resume puts the password back to masked. If the field has focus and contains text,
        // the cursor is then placed after the last character.
        passwordInput.setTransformationMethod(new PasswordTransformationMethod());
        if (passwordInput.hasFocus() && passwordInput.getText().length() != 0) {
            passwordInput.setSelection(passwordInput.getText().length());
        }
    }

    @Override
    public final void onFlowError(FlowError error) {
        LoginHandler presenter = this.presenter;
        // The same error string is passed as both the id and the message argument of notifyError.
        // The activity then finishes through the handler's reference.
        ViewFinder.notifyError(error.getError(), error.getError());
        presenter.activity.finish();
    }
}
