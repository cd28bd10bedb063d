/*
 * Two static entry points check caller input and then open LoginActivity: one for a ticket-based
 * payment and one for a QR flow that brings prebuilt login data as JSON. Each one first writes the
 * flow type, environment and listener into static ViewFinder fields. On valid input, it blanks the
 * session fields of the AppContext singleton and then stores the new token, reference and ticket.
 * Invalid input ends the call with a toast or ViewFinder.showError and opens no screen.
 */
package com.lantefen.mobil.bexflowsdk.base;

import session.AppContext;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.lantefen.mobil.R;
import com.lantefen.mobil.bexflowsdk.en.Environment;
import com.lantefen.mobil.bexflowsdk.n.bexdomain.login.LoginData;
import com.lantefen.mobil.bexflowsdk.ui.activity.LoginActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.internal.bind.JsonTreeReader;

import com.lantefen.mobil.bexflowsdk.base.ViewFinder;

import util.StringUtils2;

public class BEXStarter {

    /**
     * ViewFinder.flowType becomes 0 before any check, so it changes even when the call is
     * rejected.
     */
    public static void startQuaneLix(Context context, Environment environment, String ticket, String token,
        String reference, BEXPaymentListener bexPaymentListener) {
        ViewFinder.flowType = 0;
        // A null listener only shows a toast, and the environment and listener held by ViewFinder
        // keep their earlier values.
        if (bexPaymentListener == null) {
            Toast.makeText(context, context.getResources().getString(R.string.bxflow_error_listener_empty),
                Toast.LENGTH_SHORT).show();
        } else {
            ViewFinder.environment = environment == null ? Environment.TEST : environment;
            ViewFinder.listener = bexPaymentListener;
            // The environment and listener are stored before this check, so they stay set when an
            // empty ticket, token or reference is reported.
            if (StringUtils2.isEmpty(ticket) || StringUtils2.isEmpty(token) || StringUtils2.isEmpty(reference)) {
                ViewFinder.showError(context.getResources().getString(R.string.bxflow_error_payment_ticket_dead),
                    context.getResources().getString(R.string.bxflow_ticket_token_exception));
            } else {
                // Blanks the earlier session's values first, so merchant, amount, login or card
                // data from a previous flow cannot carry over. The ticket is not blanked here, but
                // it is overwritten just below.
                AppContext.getInstance().setToken("");
                AppContext.getInstance().setReference("");
                AppContext.getInstance().setMerchantName("");
                AppContext.getInstance().setAmount("");
                AppContext.getInstance().setCurrency("");
                AppContext.getInstance().setDescription("");
                AppContext.getInstance().setLoginData(null);
                AppContext.getInstance().setFlowType(1);
                AppContext.getInstance().setSessionId("");
                AppContext.getInstance().setCardData(null);

                // These writes must come after the reset, which blanks the token and reference.
                AppContext.getInstance().setTicket(ticket);
                AppContext.getInstance().setToken(token);
                AppContext.getInstance().setReference(reference);
                context.startActivity(new Intent(context, LoginActivity.class));
            }
        }
    }


    /**
     * Token, reference and ticket are stored without any emptiness check; only loginData, the
     * listener and the parsed login fields are checked.
     */
    public static void startQuaneLixForQR(Context context, Environment environment, String loginData, String token,
        String reference, String ticket, BEXPaymentQRListener bexPaymentQRListener) {
        ViewFinder.flowType = 1;
        // TextUtils.isEmpty is true for null or zero-length text, so an empty loginData and a null
        // listener both end in the same toast.
        if (TextUtils.isEmpty(loginData) || bexPaymentQRListener == null) {
            Toast.makeText(context, context.getResources().getString(R.string.bxflow_error_listener_empty),
                Toast.LENGTH_SHORT).show();
        } else {
            // Gson throws on text that is not a JSON object, and nothing here catches it.
            Gson gson = new Gson();
            JsonObject loginDataObject = gson.fromJson(loginData, JsonObject.class);
            // A missing "flowQrLoginData" member gives a null LoginData, which the first check
            // below reports as a parameter error.
            JsonObject flowQrLoginDataObject = (JsonObject) loginDataObject.get("flowQrLoginData");
            Object parsedLoginData = flowQrLoginDataObject == null ? null
                : gson.fromJson(new JsonTreeReader(flowQrLoginDataObject), LoginData.class);

            LoginData qrLoginData = (LoginData) ViewFinder.classOf(LoginData.class).cast(parsedLoginData);
            ViewFinder.environment = environment == null ? Environment.TEST : environment;
            ViewFinder.qrListener = bexPaymentQRListener;

            // any missing parameter is reported and stops the flow
            if (qrLoginData == null || qrLoginData.getReply() == null
                || qrLoginData.getReply().getUserProfile() == null
                || StringUtils2.isEmpty(qrLoginData.getReply().getUserProfile().getUserId())) {
                // The checks run in the order userId, path, token, and only the first failure is
                // reported. For example, data with a userId but an empty path shows the path
                // error, and the token is never looked at.
                ViewFinder.showError(context.getResources().getString(R.string.bxflow_internal_app_param_error),
                    context.getResources().getString(R.string.bxflow_userId_exception));
                // Each failure returns before the reset, so AppContext keeps the previous flow's
                // values.
                return;
            } else if (StringUtils2.isEmpty(qrLoginData.getPath())) {
                ViewFinder.showError(context.getResources().getString(R.string.bxflow_internal_app_param_error),
                    context.getResources().getString(R.string.bxflow_path_exception));
                return;
            } else if (StringUtils2.isEmpty(qrLoginData.getToken())) {
                ViewFinder.showError(context.getResources().getString(R.string.bxflow_internal_app_param_error),
                    context.getResources().getString(R.string.bxflow_token_exception));
                return;
            }

            // clear app context
            AppContext.getInstance().setToken("");
            AppContext.getInstance().setReference("");
            AppContext.getInstance().setMerchantName("");
            AppContext.getInstance().setAmount("");
            AppContext.getInstance().setCurrency("");
            AppContext.getInstance().setDescription("");
            AppContext.getInstance().setLoginData(null);
            AppContext.getInstance().setFlowType(1);
            AppContext.getInstance().setSessionId("");
            AppContext.getInstance().setCardData(null);

            AppContext.getInstance().setToken(token);
            AppContext.getInstance().setReference(reference);
            AppContext.getInstance().setTicket(ticket);

            Intent loginActivity = new Intent(context, LoginActivity.class);
            // The parsed LoginData travels under the exact key "LOGIN_DATA".
            loginActivity.putExtra("LOGIN_DATA", qrLoginData);
            context.startActivity(loginActivity);
        }
    }

}
