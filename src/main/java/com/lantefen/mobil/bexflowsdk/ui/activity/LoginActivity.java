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

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import le.d_2;
import le.g_2;

import x4.f_2;

import util.ViewFinder;

import app.auth.LoginHandler;

import app.quanelix.ui.MaskedPasswordTransformation;
import app.quanelix.ui.PrefsStore;

import base.AppContext;
import base.BaseActivity;

import strings.StringUtils2;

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
    public LoginHandler presenter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The Turkish locale is set on the application resources before super.onCreate and
        // setContentView, so the layout inflates with Turkish strings and formatting.
        final Context context = getApplicationContext();
        AppContext appContext = AppContext.getInstance();

        // Force the Turkish locale.
        Locale locale = new Locale("tr", "TR");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        appContext.context = context;

        // The image loader is configured before any view is inflated, so images in the layout can
        // load through it.
        initImageLoader(context);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.bxflow_activity_login);
        AppContext.getInstance();
        this.userNameLayout = findViewById(R.id.txtinp_user_name);
        this.userNameInput = findViewById(R.id.appedt_user_name);
        this.passwordLayout = findViewById(R.id.txtinp_password);
        // The built-in visibility toggle is turned off and the eye button is hidden, which leaves
        // the password masked on this screen.
        this.passwordLayout.setPasswordVisibilityToggleEnabled(false);
        this.passwordInput = findViewById(R.id.appedt_password);
        this.passwordEyeButton = findViewById(R.id.appibtn_eye);
        this.passwordEyeButton.setVisibility(View.GONE);
        this.loginButton = findViewById(R.id.appbtn_login);
        this.registerButton = findViewById(R.id.appbtn_register);
        this.forgotPasswordButton = findViewById(R.id.appbtn_forgot_password);
        this.cancelMerchantButton = findViewById(R.id.appbtn_cancel_merchant);
        final Bundle extras = getIntent().getExtras();
        // LOGIN_DATA is optional; without it the handler is built with null login data.
        if (extras != null && extras.get("LOGIN_DATA") != null) {
            this.presenter = new LoginHandler(this, this.userNameLayout, this.userNameInput, this.passwordLayout, this.passwordInput, this.passwordEyeButton, this.loginButton, this.registerButton, this.forgotPasswordButton, this.cancelMerchantButton, (LoginData) extras.get("LOGIN_DATA"));
        } else {
            this.presenter = new LoginHandler(this, this.userNameLayout, this.userNameInput, this.passwordLayout, this.passwordInput, this.passwordEyeButton, this.loginButton, this.registerButton, this.forgotPasswordButton, this.cancelMerchantButton, null);
        }
    }

    /** Configures the image loader with memory and disk caching and initializes it once. */
    private void initImageLoader(Context context) {
        le.c_2.a_2 optionsBuilder = new le.c_2.a_2();
        optionsBuilder.h = true;
        optionsBuilder.i = true;
        optionsBuilder.j = 5;
        optionsBuilder.o = new ViewFinder();
        le.c_2 options = new le.c_2(optionsBuilder);
        le.e.a_2 configBuilder = new le.e.a_2(context);
        configBuilder.l = options;
        configBuilder.g = new ke.a_2();
        if (configBuilder.h != null) {
            a.c_2.N(5, null, "diskCache(), diskCacheSize() and diskCacheFileCount calls overlap each other");
        }
        // Disk cache limit of 104857600 bytes, which is 100 * 1024 * 1024, or 100 MB.
        configBuilder.f = 104857600;
        // A thread pool that was already supplied is kept and flagged in d (e for the second
        // pool). Otherwise a default is built with arguments 3, 3, 1.
        if (configBuilder.b == null) {
            configBuilder.b = le.a_2.a(3, 3, 1);
        } else {
            configBuilder.d = true;
        }
        if (configBuilder.c == null) {
            configBuilder.c = le.a_2.a(3, 3, 1);
        } else {
            configBuilder.e = true;
        }
        Context loaderContext = configBuilder.a;
        if (configBuilder.h == null) {
            if (configBuilder.i == null) {
                configBuilder.i = new f_2(16);
            }
            f_2 nameGenerator = configBuilder.i;
            long diskCacheSize = configBuilder.f;
            // Fall back to the cache root when the subfolder cannot be created.
            File cacheDir = ViewFinder.cacheDirectory(loaderContext, false);
            File reserveCacheDir = new File(cacheDir, "uil-images");
            if (!reserveCacheDir.exists() && !reserveCacheDir.mkdir()) {
                reserveCacheDir = cacheDir;
            }
            ge.a_2 diskCache = null;
            // The size-limited disk cache is only tried for a positive size. If its constructor
            // throws IOException, the unlimited cache in the preferred directory is used instead.
            if (diskCacheSize > 0L) {
                File preferredDir = ViewFinder.cacheDirectory(loaderContext, true);
                File imagesDir = new File(preferredDir, "uil-images");
                File limitedCacheDir = !imagesDir.exists() && !imagesDir.mkdir() ? preferredDir : imagesDir;
                try {
                    diskCache = new ie.b_2(limitedCacheDir, reserveCacheDir, nameGenerator, diskCacheSize);
                } catch (IOException exception) {
                    a.c_2.E(exception);
                }
            }
            if (diskCache == null) {
                File preferredDir = ViewFinder.cacheDirectory(loaderContext, true);
                diskCache = new he.b_2(preferredDir, reserveCacheDir, nameGenerator);
            }
            configBuilder.h = diskCache;
        }
        if (configBuilder.g == null) {
            ActivityManager activityManager = (ActivityManager) loaderContext.getSystemService("activity");
            int memoryClass = activityManager.getMemoryClass();
            // 0x100000 is ApplicationInfo.FLAG_LARGE_HEAP. The memory cache gets one eighth of the
            // heap class; for example, 64 MB gives 64 * 1048576 / 8 = 8388608 bytes. This branch
            // is skipped here because g is already set.
            boolean largeHeap = (loaderContext.getApplicationInfo().flags & 0x100000) != 0;
            int memoryCacheSize = (largeHeap ? activityManager.getLargeMemoryClass() : memoryClass) * 1048576 / 8;
            configBuilder.g = new ke.b_2(memoryCacheSize);
        }
        if (configBuilder.j == null) {
            configBuilder.j = new qe.a_2(loaderContext);
        }
        if (configBuilder.k == null) {
            configBuilder.k = new oe.a_2();
        }
        if (configBuilder.l == null) {
            le.c_2.a_2 defaultOptionsBuilder = new le.c_2.a_2();
            configBuilder.l = new le.c_2(defaultOptionsBuilder);
        }
        le.e configuration = new le.e(configBuilder);
        d_2 imageLoader = d_2.b();
        // Initialization runs under the singleton's lock and happens only once. A second call logs
        // a warning and keeps the first configuration, so settings in a later call are ignored.
        synchronized (imageLoader) {
            if (imageLoader.a_5 == null) {
                a.c_2.B("Initialize ImageLoader with configuration");
                imageLoader.b = new g_2(configuration);
                imageLoader.a_5 = configuration;
            } else {
                a.c_2.N(5, null,
                        "Try to initialize ImageLoader which had already been initialized before. To re-init ImageLoader with new configuration call ImageLoader.destroy() at first.");
            }
        }
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super is not called, so only the request codes handled here have any effect.
        LoginHandler presenter = this.presenter;
        // Request 1001 is the flow screen. RESULT_OK reports success, 2001 reports an error, 2005
        // and 2009 report a cancel, and 2003 restarts the flow. Any other code returns without
        // finishing.
        if (1001 == requestCode) {
            LoginActivity activity = presenter.activity;
            String merchantName = "";
            if (resultCode != RESULT_OK) {
                if (resultCode != 2001) {
                    if (resultCode == 2003) {
                        AppContext.getInstance();
                        // Restarting uses the same request code, so its result comes back to this
                        // branch again.
                        activity.startActivityForResult(new Intent(activity, FlowActivity.class), 1001);
                        return;
                    }
                    if (resultCode != 2005 && resultCode != 2009) {
                        return;
                    }
                    ViewFinder.notifyCancel();
                } else {
                    // The raw extras are stored on the intent, with "" when data is null.
                    // Listeners get server-error strings unless both extras are non-empty.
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
                    // When data is present but login data or its reply is missing, the merchant
                    // name is null. When data is absent it stays "".
                    merchantName = loginData != null && loginData.getReply() != null
                            ? presenter.loginData.getReply().getMerchantProfile().getName() : null;
                } else {
                    installment = "";
                    amount = "";
                }
                // Flow type 0 calls the plain success listener and type 1 calls the payment
                // listener; any other type notifies no one but still finishes.
                int flowType = ViewFinder.flowType;
                if (flowType == 0) {
                    ViewFinder.successListener.onSuccess();
                } else if (flowType == 1) {
                    ViewFinder.paymentSuccessListener.onSuccess(merchantName, installment, amount);
                }
            }
            activity.finish();
        } else if (1005 == requestCode && resultCode == RESULT_OK) {
            presenter.userNameEdited = false;
            TextView userNameView = presenter.userNameInput;
            TextWatcher userNameWatcher = presenter.userNameWatcher;
            userNameView.removeTextChangedListener(userNameWatcher);
            if (PrefsStore.isMaskingEnabled()) {
                userNameView.setTransformationMethod(new MaskedPasswordTransformation());
            } else {
                userNameView.setTransformationMethod(null);
            }
            userNameView.setText(PrefsStore.savedUserName());
            userNameView.addTextChangedListener(userNameWatcher);
        }
    }

    @Override
    public final void onBackPressed() {
        this.presenter.confirmCancel();
    }

    @Override
    public final void onResume() {
        super.onResume();
        LoginHandler presenter = this.presenter;
        AppCompatEditText passwordInput = presenter.passwordInput;
        // The mask is reapplied on every resume. When the field has focus and text, the cursor is
        // moved back to the end.
        passwordInput.setTransformationMethod(new PasswordTransformationMethod());
        if (passwordInput.hasFocus() && passwordInput.getText().length() != 0) {
            passwordInput.setSelection(passwordInput.getText().length());
        }
    }

    @Override
    public final void onFlowError(FlowError error) {
        LoginHandler presenter = this.presenter;
        // The same error text is passed as both errorId and message.
        ViewFinder.notifyError(error.getError(), error.getError());
        presenter.activity.finish();
    }
}
