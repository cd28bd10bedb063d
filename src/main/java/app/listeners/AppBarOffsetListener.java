/*
 * Reacts to app-bar scroll offset changes for one of two screens, chosen by the mode given to the
 * constructor. Mode 0 treats the target as an ASTKDonate and fades its banner title as the bar
 * collapses. Any other mode treats the target as a CampaignDetailsFragment and acts on its search
 * field once the bar is fully collapsed. The target is held as Object and cast on every callback,
 * so a mode paired with the wrong target type throws ClassCastException on the first scroll.
 */
package app.listeners;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.lantefen.mobil.activities.ASTKDonate;
import com.google.android.material.appbar.AppBarLayout;
import com.lantefen.mobil.databinding.ActivityStkMerchantSelectBinding;
import app.dispatch.DispatchRunnable;
import app.transfer.CampaignDetailsFragment;
import app.ui.views.FragmentCampaignsBinding;
import kotlin.jvm.internal.Intrinsics;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Selects the branch in onOffsetChanged: 0 is the donate screen, and every other value is the
     * campaign screen.
     */
    public final int mode;
    public final Object target;

    public AppBarOffsetListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        int mode = this.mode;
        Object obj = this.target;
        switch (mode) {
            case 0:
                Bundle bundle = ASTKDonate.sharedBundle;
                ASTKDonate aSTKDonate = (ASTKDonate) obj;
                Intrinsics.checkNotNullParameter(aSTKDonate, "this$0");
                // The offset runs from 0 when expanded to minus the scroll range when collapsed,
                // so this sum is the scroll distance still left in pixels. With a range of 300,
                // offset -100 gives 200 and offset -300 gives 0. Values above 1 are clamped to
                // alpha 1, so the title stays opaque until the last pixel of collapse.
                float totalScrollRange = ((float) appBarLayout.getTotalScrollRange()) + ((float) i);
                ActivityStkMerchantSelectBinding formBinding = aSTKDonate.binding;
                if (formBinding != null) {
                    ((AppCompatTextView) formBinding.smileBannerTitle).setAlpha(totalScrollRange > 1.0f ? 1.0f : totalScrollRange);
                    return;
                } else {
                    // This call always throws the Kotlin uninitialized-property exception; the
                    // throw null only ends the branch.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                CampaignDetailsFragment campaignDetailsFragment = (CampaignDetailsFragment) obj;
                Intrinsics.checkNotNullParameter(campaignDetailsFragment, "this$0");
                // True only when the bar is fully collapsed, for example offset -300 with range
                // 300, so partial scrolls do nothing.
                if (Math.abs(i) - appBarLayout.getTotalScrollRange() == 0) {
                    FragmentCampaignsBinding binding = campaignDetailsFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    AppCompatEditText appCompatEditText = binding.campaignSearch;
                    if (appCompatEditText != null) {
                        // Posting defers the runnable to the field's message queue, so it runs
                        // after the current scroll callback returns.
                        appCompatEditText.post(new DispatchRunnable(appCompatEditText, 7));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
