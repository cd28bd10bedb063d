package app.transfer;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.WalletCardAdapter;
import com.lantefen.mobil.databinding.WalletBinding;
import com.lantefen.mobil.fragments.FWallet;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import kotlin.jvm.internal.Intrinsics;

/*
 * Sets the wallet bottom sheet's peek height from the measured header views
 * (kind 0) or from two card rows plus the title bar (other kinds).
 */
public final class SheetExpandedHeightRunnable implements Runnable {

    public final int kind;

    public final FWallet wallet;

    public SheetExpandedHeightRunnable(FWallet wallet, int kind) {
        this.kind = kind;
        this.wallet = wallet;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int i = 0;
        FWallet activity = this.wallet;
        switch(kind) {
            case 0:
                int noOpCode = FWallet.NO_OP_CODE;
                Intrinsics.checkNotNullParameter(activity, "");

                BottomSheetBehavior<RelativeLayout> bottomSheetBehavior = activity.sheetBehavior;

                if (bottomSheetBehavior == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sheetBehavior");
                    throw null;
                }

                WalletBinding binding = activity.binding;

                if (binding != null) {
                    int min = binding.slidingTitle.getMeasuredHeight();
                    WalletBinding binding2 = activity.binding;

                    if (binding2 != null) {
                        i = binding2.emptyHolder.getMeasuredHeight();
                        bottomSheetBehavior.setPeekHeight(min + i);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;

                }
            default:
                int noOpCode2 = FWallet.NO_OP_CODE;
                Intrinsics.checkNotNullParameter(activity, "");

                WalletCardAdapter walletCardAdapter = activity.getTransactionAdapter();

                if (walletCardAdapter != null) {
                    RecyclerView.ViewHolder holder = walletCardAdapter.getFirstHolder();
                    if (holder != null) {
                        i = holder.itemView.getMeasuredHeight();
                    }
                }
                BottomSheetBehavior<RelativeLayout> bottomSheetBehavior2 = activity.sheetBehavior;

                if (bottomSheetBehavior2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sheetBehavior");
                    throw null;
                }

                WalletBinding binding3 = activity.binding;

                if (binding3 != null) {
                    int min2 = binding3.slidingTitle.getMeasuredHeight();
                    bottomSheetBehavior2.setPeekHeight((i * 2) + min2);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;

                }
        }
    }
}
