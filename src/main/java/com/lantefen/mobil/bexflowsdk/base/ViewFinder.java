package com.lantefen.mobil.bexflowsdk.base;

import android.app.Activity;
import android.util.Patterns;
import android.widget.AutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.internal.Primitives;
import com.lantefen.mobil.R;
import com.lantefen.mobil.bexflowsdk.en.Environment;

import java.util.regex.Pattern;

/**
 * The SDK's static state: the flow type, the environment and the caller's listener, and the calls
 * that hand the flow result to that listener.
 */
public final class ViewFinder {

    /**
     * Eleven digits, the first not zero: "12345678901" matches and "01234567890" does not.
     * matches() needs the whole string.
     */
    private static final Pattern CITIZEN_ID = Pattern.compile("[1-9][0-9]{10}");

    /** 0: ticket flow (listener), 1: QR flow (qrListener). */
    public static int flowType;
    public static Environment environment;
    public static BEXPaymentListener listener;
    public static BEXPaymentQRListener qrListener;

    private ViewFinder() {
    }

    public static void showError(String errorId, String error) {
        // Any flowType other than 0 goes to qrListener. With no listener set for the type, the
        // error is dropped.
        if (flowType == 0) {
            if (listener != null) {
                listener.onFailure(errorId, error);
            }
        } else if (qrListener != null) {
            qrListener.onFailure(errorId, error);
        }
    }

    /**
     * Both of these only forward to showError.
     */
    public static void notifyError(String errorId, String error) {
        showError(errorId, error);
    }

    public static void reportError(String errorId, String error) {
        showError(errorId, error);
    }

    /**
     * Follows the same flowType rule as showError, and drops the cancel when no listener is set.
     */
    public static void notifyCancel() {
        if (flowType == 0) {
            if (listener != null) {
                listener.onCanceled();
            }
        } else if (qrListener != null) {
            qrListener.onCanceled();
        }
    }

    public static void reportCancel() {
        notifyCancel();
    }

    public static boolean isCitizenId(String value) {
        return value != null && CITIZEN_ID.matcher(value).matches();
    }

    /** Checks the user name (an e-mail address or a TCKN), shows the error on the layout and returns whether it is valid. */
    public static boolean validateUsername(Activity activity, AutoCompleteTextView input, TextInputLayout layout) {
        // Trimmed, so surrounding spaces do not fail the check. The field itself keeps them.
        String name = input.getText().toString().trim();
        if (name.isEmpty()) {
            layout.setError(activity.getString(R.string.bxflow_validator_empty_username));
            return false;
        }
        // A name passes as a citizen id or as an e-mail address.
        if (!isCitizenId(name) && !Patterns.EMAIL_ADDRESS.matcher(name).matches()) {
            layout.setError(activity.getString(R.string.bxflow_validator_invalid_username));
            return false;
        }
        // The error is cleared on success, so a message from an earlier try goes away.
        layout.setError(null);
        return true;
    }

    /**
     * Primitives.wrap turns a primitive class into its box (int.class gives Integer.class); any
     * other class comes back unchanged.
     */
    public static <T> Class<T> classOf(Class<T> type) {
        return Primitives.wrap(type);
    }
}
