/*
 * Dialog button handler that cancels a pending payment. It first clears the reference and subtitle
 * held in the wallet session. It then sends a cancel-payment request built from the user's session
 * token, user id, card number and reference. ApiCallHelper routes the network result to a
 * PaymentCancelCallback bound to the same activity.
 */
package app.push;

import android.app.Activity;
import android.content.DialogInterface;

import app.util.ApiCallHelper;
import com.lantefen.mobil.core.network.RetroFitManager;
import com.lantefen.mobil.core.network.bexrequests.CancelPaymentRequest;
import payment.state.UserStorage;
import payment.state.WalletSession;

public final class CancelPaymentClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public final String cardNumber;

    public final WalletSession paymentStorage;

    /**
     * Reference of the payment to cancel, sent in the request even though the session's own copy
     * is cleared first.
     */
    public final String reference;

    public final UserStorage userStorage;

    public CancelPaymentClickListener(Activity activity, WalletSession paymentStorage, UserStorage userStorage, String cardNumber, String reference) {
        this.paymentStorage = paymentStorage;
        this.userStorage = userStorage;
        this.cardNumber = cardNumber;
        this.reference = reference;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        WalletSession walletSession = paymentStorage;
        UserStorage user = userStorage;

        // The session fields are emptied before the request is sent, not after a response arrives.
        walletSession.setReference("");
        walletSession.setSubtitle("");


        DialogUtils dialogUtils = DialogUtils.INSTANCE;
        // The activity serves both as the subscription context and as the callback's target.
        ApiCallHelper.subscribeWithCallbacks(((RetroFitManager)DialogUtils.retrofitManager.getValue()).requestCancelPayment(user.getSessionToken(), new CancelPaymentRequest(user.getUserId(), cardNumber, reference, "")), this.activity, new PaymentCancelCallback(this.activity));
    }
}
