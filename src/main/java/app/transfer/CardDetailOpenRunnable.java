package app.transfer;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;

import com.lantefen.mobil.activities.ACardDetails;
import com.lantefen.mobil.core.network.bexdomain.CardsMWInfo;
import com.lantefen.mobil.core.network.bexresponses.CardDetailResponse;
import com.lantefen.mobil.fragments.FWallet;
import kotlin.jvm.internal.Intrinsics;

/*
 * Opens ACardDetails for the card with a shared element transition on the card's item view.
 */
public final class CardDetailOpenRunnable implements Runnable {
    public final FWallet wallet;
    public final View itemView;
    public final CardDetailResponse response;
    public final boolean hceActivated;
    public final String proMobileResult;
    public final CardsMWInfo cardInfo;

    public CardDetailOpenRunnable(View itemView, CardsMWInfo cardInfo, CardDetailResponse response, FWallet wallet, String proMobileResult, boolean hceActivated) {
        this.wallet = wallet;
        this.itemView = itemView;
        this.response = response;
        this.hceActivated = hceActivated;
        this.proMobileResult = proMobileResult;
        this.cardInfo = cardInfo;
    }

    @Override
    public final void run() {
        int noOpCode = FWallet.NO_OP_CODE;
        FWallet activity = this.wallet;
        Intrinsics.checkNotNullParameter(activity, "");
        View view = this.itemView;
        Intrinsics.checkNotNullParameter(view, "$itemViewForAnim");
        CardDetailResponse cardDetailResponse = this.response;
        Intrinsics.checkNotNullParameter(cardDetailResponse, "$successResponse");
        CardsMWInfo cardsMWInfo = this.cardInfo;

        Intrinsics.checkNotNullParameter(cardsMWInfo, "");
        activity.clearBackStack();
        FragmentActivity requireActivity = activity.requireActivity();
        String transitionName = ViewCompat.getTransitionName(view);
        Intrinsics.checkNotNull(transitionName);
        ActivityOptions makeSceneTransitionAnimation = ActivityOptions.makeSceneTransitionAnimation(requireActivity, view, transitionName);
        Bundle bundle = ACardDetails.extras;
        bundle.putParcelable("CARD_DETAIL_RESPONSE", cardDetailResponse);
        bundle.putBoolean("IS_HCE_ACTIVATED", this.hceActivated);
        bundle.putString("PRO_MOBILE_RESULT", this.proMobileResult);
        bundle.putParcelable("CARD_INFO", cardsMWInfo);
        bundle.putString("TRANSITION_NAME", view.getTransitionName());

        FragmentActivity fragmentActivity = activity.getActivity();
        // request code of the card detail screen
        Integer num = 3;
        Bundle activityOptionsCompat = makeSceneTransitionAnimation.toBundle();
        Intent intent = new Intent(fragmentActivity, ACardDetails.class);
        intent.putExtras(bundle);
        if (num != null) {
            if (fragmentActivity != null) {
                fragmentActivity.startActivityForResult(intent, num.intValue(), activityOptionsCompat);
            }
        } else if (fragmentActivity != null) {
            fragmentActivity.startActivity(intent);
        }
    }
}
