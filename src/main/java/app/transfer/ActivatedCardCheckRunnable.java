package app.transfer;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lantefen.mobil.core.network.bexdomain.CardsMWInfo;
import com.lantefen.mobil.core.network.bexresponses.CardDetailResponse;
import com.lantefen.mobil.fragments.FWallet;
import com.lantefen.troyhce.ProMobileInterface;
import com.lantefen.troyhce.ProMobileResult;
import com.lantefen.troyhce.WalletParams;
import payment.state.WalletSession;
import kotlin.jvm.internal.Intrinsics;

/*
 * Asks the HCE library whether the card is activated, then opens the card details on the UI thread.
 */
public final class ActivatedCardCheckRunnable implements Runnable {
    public final FWallet wallet;
    public final CardDetailResponse response;
    public final CardsMWInfo cardInfo;
    public final View itemView;

    public ActivatedCardCheckRunnable(FWallet wallet, CardDetailResponse response, CardsMWInfo cardInfo, View itemView) {
        this.wallet = wallet;
        this.response = response;
        this.cardInfo = cardInfo;
        this.itemView = itemView;
    }

    @Override
    public final void run() {
        boolean isActivated;
        FWallet activity = this.wallet;
        Intrinsics.checkNotNullParameter(activity, "");
        CardsMWInfo cardsMWInfo = this.cardInfo;
        Intrinsics.checkNotNullParameter(cardsMWInfo, "");
        View view = this.itemView;
        Intrinsics.checkNotNullParameter(view, "$itemViewForAnim");
        WalletParams walletParams = activity.getSettingsStore().getWalletParams();
        CardDetailResponse cardDetailResponse = this.response;
        ProMobileResult isActivatedCard = ProMobileInterface.ISActivatedCard(walletParams, cardDetailResponse.getCardDigitzedId(), null);
        if (Intrinsics.areEqual(isActivatedCard.getResultCode(), "")) {
            StringBuilder sb = new StringBuilder("ISActivatedCard Success :: \nResultCode -> ");
            sb.append(isActivatedCard.getResultCode());
            sb.append("\nResult Description :: ");
            sb.append(isActivatedCard.getResultDescription());
            Intrinsics.checkNotNullParameter(sb.toString(), "text");
            isActivated = true;
        } else {
            StringBuilder sb2 = new StringBuilder("ISActivatedCard Failed :: \nResultCode -> ");
            sb2.append(isActivatedCard.getResultCode());
            sb2.append("\nResult Description :: ");
            sb2.append(isActivatedCard.getResultDescription());
            Intrinsics.checkNotNullParameter(sb2.toString(), "text");
            isActivated = false;
        }
        StringBuilder sb3 = new StringBuilder("ISActivatedCardWithInitHCE Failed :: \nResultCode -> ");
        sb3.append(isActivatedCard.getResultCode());
        sb3.append("\nResult Description :: ");
        sb3.append(isActivatedCard.getResultDescription());
        Intrinsics.checkNotNullParameter(sb3.toString(), "text");
        String resultCode = isActivatedCard.getResultCode();
        if (activity.getActivity() != null) {
            FragmentActivity requireActivity = activity.requireActivity();
            requireActivity.runOnUiThread(new CardDetailOpenRunnable(view, cardsMWInfo, cardDetailResponse, activity, resultCode, isActivated));
        }
    }
}
