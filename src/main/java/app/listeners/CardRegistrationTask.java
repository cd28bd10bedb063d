/*
 * Runnable that enables or disables the payment card held by an ACardDetails. It calls
 * ProMobileInterface and posts UI updates back through runOnUiThread. On enable, a cardStatus that
 * matches the literal sends the card through registerCard, which stores the returned card ID.
 * Otherwise the stored cardId is activated, and the task then checks that HCEService is the
 * default payment service. On disable, DeactivateCard runs only when the status matches. The task
 * reads and writes cardId, cardStatus, cardDetail and the active flag on the activity, so those
 * fields must be set before it runs.
 */
package app.listeners;

import android.content.ComponentName;
import android.nfc.NfcAdapter;
import android.nfc.cardemulation.CardEmulation;
import android.os.Bundle;

import app.dispatch.CardTaskRunnable;
import app.dispatch.TablesObserverRunnable;
import payment.state.WalletSession;

import com.lantefen.mobil.activities.ACardDetails;
import com.lantefen.mobil.activities.ADialog;
import com.lantefen.mobil.core.network.bexresponses.CardDetailResponse;
import com.lantefen.mobil.service.HCEService;
import com.lantefen.troyhce.InitCardResult;
import com.lantefen.troyhce.ProMobileInterface;
import com.lantefen.troyhce.ProMobileResult;
import com.lantefen.troyhce.WalletParams;

import kotlin.jvm.internal.Intrinsics;

public final class CardRegistrationTask implements Runnable {
    public final ACardDetails activity;
    /**
     * true requests activation and false requests deactivation. The same value is later passed to
     * setCardActive.
     */
    public final boolean enable;

    public CardRegistrationTask(ACardDetails activity, boolean enable) {
        this.activity = activity;
        this.enable = enable;
    }

    @Override
    public final void run() {
        Bundle argu = ACardDetails.extras;
        ACardDetails activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "");
        boolean enable = this.enable;
        if (enable) {
            // The status string picks between a first-time registration of the card and a direct
            // activation of an already stored cardId.
            if (Intrinsics.areEqual("", activity.cardStatus)) {
                // The activity's WalletSession supplies the WalletParams that registerCard needs
                // alongside the card ID.
                WalletParams walletParams = ((WalletSession) activity.walletSession.getValue()).getWalletParams();
                CardDetailResponse cardDetail = activity.cardDetail;
                // checkNotNull throws if cardDetail was never loaded, so this path requires the
                // card detail response to be present before the task runs.
                Intrinsics.checkNotNull(cardDetail);
                InitCardResult initCardResult = ProMobileInterface.registerCard(
                        walletParams,
                        cardDetail.getCard_id());
                // The result code picks one of three outcomes: a TablesObserverRunnable with mode
                // 1, a CardTaskRunnable with mode 2, or the success path below. Each UI runnable
                // is posted to the main thread with the result attached.
                if (!Intrinsics.areEqual(initCardResult.getResultCode(), "")
                        && !Intrinsics.areEqual(initCardResult.getResultCode(), "")) {
                    activity.runOnUiThread(new TablesObserverRunnable(1, activity, initCardResult));
                } else if (Intrinsics.areEqual(initCardResult.getResultCode(), "")) {
                    activity.runOnUiThread(new CardTaskRunnable(2, activity, initCardResult));
                } else {
                    // On success the new card ID is stored on the activity before setCardActive,
                    // so later ActivateCard and DeactivateCard calls use it.
                    activity.cardId = initCardResult.getCardID();
                    activity.setCardActive(enable);
                    String str = activity.cardId;
                    // SwitchResetTask with mode 1 is posted to the UI thread after the card has
                    // been marked active.
                    activity.runOnUiThread(new SwitchResetTask(1, activity));
                    Intrinsics.checkNotNullParameter("Card ID :: " + str, "text");
                    Intrinsics.checkNotNullParameter(
                            "RegisterCard Init :: "
                                    + "\nResultCode -> " + initCardResult.getResultCode()
                                    + "\nResult Description :: "
                                    + initCardResult.getResultDescription(), "text");
                }
            } else {
                // The card is already registered, so the stored cardId is activated directly
                // without a new registration.
                ProMobileResult proMobileResult =
                        ProMobileInterface.ActivateCard(activity.cardId);
                Intrinsics.checkNotNullParameter(
                        "Card Activate Finished Without RegisterCard :: "
                                + "\nResultCode -> "
                                + proMobileResult.getResultCode()
                                + "\nResult Description :: "
                                + proMobileResult.getResultDescription(), "text");
                activity.setCardActive(enable);
                // cardStatus is set to the same literal that the check above compares against, so
                // a later enable on this activity takes the registration branch.
                activity.cardStatus = "";
                // CardDetailsLoader with mode 3 is posted to the UI thread after activation.
                activity.runOnUiThread(new CardDetailsLoader(3, activity));
                // When HCEService is not the default handler for the payment card-emulation
                // category, ADialog is shown.
                if (!CardEmulation.getInstance(NfcAdapter.getDefaultAdapter(activity))
                        .isDefaultServiceForCategory(
                                new ComponentName(activity, HCEService.class),
                                "payment")) {
                    Bundle bundle = ADialog.bundle;
                    // TYPE_KEY is written into ADialog's shared static bundle before show is
                    // called, so the value is set when the dialog is shown.
                    bundle.putInt("TYPE_KEY", 1);
                    ADialog.Companion.show(activity, null);
                }
            }
        } else if (Intrinsics.areEqual("", activity.cardStatus)) {
            ProMobileResult proMobileResult =
                    ProMobileInterface.DeactivateCard(activity.cardId);
            Intrinsics.checkNotNullParameter(
                    "Card Deactivate Finished :: "
                            + "\nResultCode -> " + proMobileResult.getResultCode()
                            + "\nResult Description :: " + proMobileResult.getResultDescription() , "text");
            // setCardActive receives false on this path.
            activity.setCardActive(enable);
        }
    }
}
