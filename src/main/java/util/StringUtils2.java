package util;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageButton;

import com.lantefen.mobil.R;

import java.text.DecimalFormat;

/** String and amount helpers of the payment SDK. */
public final class StringUtils2 {

    private StringUtils2() {
    }

    public static boolean isEmpty(String value) {
        // Null and whitespace-only strings both count as empty.
        return value == null || value.trim().isEmpty();
    }

    public static String trim(String value) {
        return value == null ? "" : value.trim();
    }

    /** Shows or hides the password and marks the eye button, keeping the cursor at the end. */
    public static void togglePasswordVisibility(ImageButton eyeButton, EditText passwordInput) {
        // The button's selected state decides whether the password is visible.
        boolean show = !eyeButton.isSelected();
        eyeButton.setSelected(show);
        passwordInput.setTransformationMethod(show ? HideReturnsTransformationMethod.getInstance()
            : PasswordTransformationMethod.getInstance());
        // A new transformation method moves the cursor, so it is put back at the end.
        passwordInput.setSelection(passwordInput.getText().length());
    }

    /** The server's amounts are plain decimals ("1234.5"); anything else counts as 0. */
    public static double parseAmount(String amount) {
        try {
            // A comma is read as a decimal point: "12,5" → 12.5. "1.234,5" becomes "1.234.5" and
            // reads as 0, and null also gives 0.
            return Double.parseDouble(amount.trim().replace(',', '.'));
        } catch (RuntimeException e) {
            return 0d;
        }
    }

    /** "#,###,##0.00" in the current locale (tr: 1.234,50) and the currency. */
    public static String formatAmount(Context context, double amount) {
        // Uses the default locale and DecimalFormat's half-even rounding. For example 1234.5 →
        // "1.234,50" in Turkish and "1,234.50" in English.
        return new DecimalFormat("#,###,##0.00").format(amount) + " " + context.getString(R.string.bxflow_currency);
    }

    /** A single payment for 0 or 1 installments; otherwise the description when asked for and given, else the count. */
    public static String formatInstallment(Context context, String count, String description, boolean useDescription) {
        // Null, "0" and "1" all mean a single payment.
        if (count == null || "0".equals(count) || "1".equals(count)) {
            return context.getString(R.string.bxflow_installment_1_exp);
        }
        // For example count "3" with description "3 ay" gives "3 ay" when useDescription is true,
        // else "3".
        return useDescription && !isEmpty(description) ? description : count;
    }
}
