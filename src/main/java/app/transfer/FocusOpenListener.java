package app.transfer;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FocusOpenListener implements View.OnFocusChangeListener {

    public final SendMoneyFirstFragment viewModel;

    public FocusOpenListener(SendMoneyFirstFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int i = SendMoneyFirstFragment.ENTRANCE_DEFAULT;
        SendMoneyFirstFragment sendMoneyFirstFragment = this.viewModel;
        Intrinsics.checkNotNullParameter(sendMoneyFirstFragment, "");
        if (hasFocus) {
            sendMoneyFirstFragment.toggleOpaqueOverlay();
        }
    }
}
