package app.quanelix.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.lantefen.mobil.R;
import com.lantefen.mobil.bexflowsdk.n.bexdomain.ContractData;
import com.lantefen.mobil.bexflowsdk.ui.activity.OtpActivity;
import com.lantefen.mobil.bexflowsdk.ui.ac.RG;

import base.BaseActivity;
import dialogs.AlertDialogBuilder;
import util.StringUtils2;

public final class DialogHelper {

    /**
     * Show error message dialog.
     *
     * @param baseActivity Parent activity.
     * @param message      Dialog message.
     */
    public static void showErrorDialog(BaseActivity baseActivity, String message) {
        // Skips the dialog while the activity is finishing, since showing a window then can fail.
        if (baseActivity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialogBuilder(baseActivity);
        builder.setTitle(R.string.bxflow_error_title);
        // Sets the message directly on the builder's params.
        builder.setMessage(message);
        // A null listener makes the button only dismiss the dialog.
        builder.setPositiveButton(R.string.bxflow_dialog_ok, null);
        builder.show();
    }

    /**
     * Show dialog with custom message and due to callback.
     *
     * @param activity Parent activity.
     * @param title    Dialog title.
     * @param message  Custom message.
     * @param listener Button OK callback.
     */
    public static void showConfirmDialog(
            BaseActivity activity,
            String title,
            String message,
            DialogInterface.OnClickListener listener
    ) {
        AlertDialog.Builder builder = new AlertDialogBuilder(activity);
        builder.setTitle(title);
        builder.setMessage(message);
        // Not cancelable, so only the OK button closes it and the listener is called only when it
        // is pressed.
        builder.setCancelable(false);
        builder.setPositiveButton(activity.getString(R.string.bxflow_dialog_ok), listener);
        builder.show();
    }

    /**
     * Show non-cancelable dialog with a dismiss callback.
     *
     * @param activity Parent activity.
     * @param title    Dialog title.
     * @param message  Custom message.
     * @param listener Dismiss callback.
     */
    public static void showDismissableDialog(
            OtpActivity activity,
            String title,
            String message,
            DialogInterface.OnDismissListener listener
    ) {
        AlertDialog.Builder builder = new AlertDialogBuilder(activity);
        builder.setTitle(title);
        builder.setMessage(message);
        // Not cancelable, so the dismiss listener set below fires only when the OK button closes
        // the dialog.
        builder.setCancelable(false);
        builder.setPositiveButton(activity.getString(R.string.bxflow_dialog_ok), null);
        // The listener is set on the params, not on a button, so it runs when the dialog is
        // dismissed.
        builder.setOnDismissListener(listener);
        builder.show();
    }

    /**
     * Show web dialog with given title and type.
     *
     * @param activity Parent activity.
     * @param type     Dialog type. Title and content selected according to type.
     * @param data     Contract texts.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static void showWebDialog(
            RG activity,
            int type,
            ContractData data,
            DialogCallback callback
    ) {
        final LayoutInflater inflater = LayoutInflater.from(activity);
        View webContainer = inflater.inflate(R.layout.bxflow_dialog_webview, null);
        WebView terms = webContainer.findViewById(R.id.webview);

        final WebSettings s = terms.getSettings();
        // Contract texts are loaded as HTML and may rely on scripts.
        s.setJavaScriptEnabled(true);
        s.setDefaultTextEncodingName("UTF-8");
        // Uses cached resources when present, even if expired, and goes to the network otherwise.
        s.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        terms.setWebChromeClient(new WebChromeClient());
        terms.setLayerType(android.view.View.LAYER_TYPE_HARDWARE, null);
        // Transparent so the dialog's own background shows behind the page.
        terms.setBackgroundColor(Color.TRANSPARENT);

        // Types 0 and 1 pick their own title; every other value, including 2, gets the personal
        // data title.
        AlertDialog.Builder builder = new AlertDialogBuilder(activity,
                type == 0
                        ? activity.getString(R.string.bxflow_terms_of_service)
                        : type == 1
                        ? activity.getString(R.string.bxflow_policy_on_commercial_communication)
                        : activity.getString(R.string.bxflow_personal_data_title)
        );
        builder.setView(webContainer);
        builder.setPositiveButton(R.string.bxflow_dialog_ok, new ConfirmClickListener(callback));
        Dialog d = builder.create();
        // Types 0, 1 and 2 pick their own text; any other value falls back to the registration
        // contract, unlike the title.
        String webStr = type == 0
                ? data.getUserRegistrationContract()
                : type == 1
                ? data.getPromotionContract()
                : type == 2
                ? data.getKvkInformation()
                : data.getUserRegistrationContract();
        // An empty text leaves the web view blank, but the dialog is still shown.
        if (!StringUtils2.isEmpty(webStr)) {
            terms.loadDataWithBaseURL(null,
                    webStr,
                    "text/html",
                    "UTF-8", null);
        }
        d.show();
    }

    /**
     * Callback for dialog transaction.
     */
    public interface DialogCallback {
        /**
         * Action button pressed.
         */
        void onAccept();
    }

    /**
     * Marker for a dialog host.
     */
    public interface DialogKey {
    }
}
