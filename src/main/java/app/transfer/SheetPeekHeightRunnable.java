package app.transfer;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.WalletCardAdapter;
import com.lantefen.mobil.databinding.WalletBinding;
import com.lantefen.mobil.fragments.FWallet;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import kotlin.jvm.internal.Intrinsics;

/*
 * Sets the wallet bottom sheet's peek height to the title bar plus one card row
 * (kind 0) or three card rows (other kinds).
 */
public final class SheetPeekHeightRunnable implements Runnable {

    public final int kind;
    public final FWallet wallet;

    public SheetPeekHeightRunnable(FWallet wallet, int kind) {
        this.kind = kind;
        this.wallet = wallet;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int i = 0;
        FWallet activity = this.wallet;

        switch (kind) {
            case 0:
                int noOpCode = FWallet.NO_OP_CODE;
                Intrinsics.checkNotNullParameter(activity, "");
                WalletCardAdapter walletCardAdapter = activity.getTransactionAdapter();

                if (walletCardAdapter != null) {
                    RecyclerView.ViewHolder holder = walletCardAdapter.getFirstHolder();
                    if (holder != null) {
                        i = holder.itemView.getMeasuredHeight();
                    }
                }
                BottomSheetBehavior<RelativeLayout> bottomSheetBehavior = activity.sheetBehavior;

                if (bottomSheetBehavior == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sheetBehavior");
                    throw null;
                }

                WalletBinding binding = activity.binding;

                if (binding != null) {
                    bottomSheetBehavior.setPeekHeight(binding.slidingTitle.getMeasuredHeight() + i);
                    return;

                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;

                }
            default:
                int noOpCode2 = FWallet.NO_OP_CODE;
                Intrinsics.checkNotNullParameter(activity, "");

                WalletCardAdapter walletCardAdapter2 = activity.getTransactionAdapter();
                if (walletCardAdapter2 != null) {
                    RecyclerView.ViewHolder holder2 = walletCardAdapter2.getFirstHolder();
                    if (holder2 != null) {
                        i = holder2.itemView.getMeasuredHeight();
                    }
                }
                BottomSheetBehavior<RelativeLayout> bottomSheetBehavior2 = activity.sheetBehavior;

                if (bottomSheetBehavior2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sheetBehavior");
                    throw null;
                }

                WalletBinding binding2 = activity.binding;

                if (binding2 != null) {
                    bottomSheetBehavior2.setPeekHeight((i * 3) + binding2.slidingTitle.getMeasuredHeight());
                    return;

                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;

                }
        }
    }
}
