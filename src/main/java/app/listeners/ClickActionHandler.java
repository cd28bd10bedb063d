/*
 * Handles clicks for five owners, picked by the constructor's mode, each casting the stored
 * target. Mode 0 focuses the support screen's input, 1 dismisses the round-up sheet, and 2 posts
 * work on the focused view and ticks the terms checkbox on the second registration step. Mode 3
 * either opens or resets the custom spinner, and any other value passes false to the search
 * toolbar's toggleSearch. A mode paired with the wrong target type throws ClassCastException on
 * the first click.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;

import com.lantefen.mobil.activities.ASupport;
import com.lantefen.mobil.views.BEXSpinner;
import com.lantefen.mobil.views.SearchToolbar;
import databinding.CardInputBinding;
import databinding.SupportBinding;
import app.dispatch.DispatchRunnable;
import app.transfer.RegisterSecondFragment;
import app.transfer.RoundUpStkSheet;
import kotlin.jvm.internal.Intrinsics;

public final class ClickActionHandler implements View.OnClickListener {
    /**
     * Branch selector; every value above 3 reaches the toolbar branch.
     */
    public final int mode;
    public final Object target;

    public ClickActionHandler(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                int defaultMode = ASupport.DEFAULT_MODE;
                ASupport aSupport = (ASupport) obj;
                Intrinsics.checkNotNullParameter(aSupport, "this$0");
                SupportBinding supportBinding = aSupport.binding;
                if (supportBinding != null) {
                    ((AppCompatEditText) supportBinding.inputEditText).requestFocus();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                int defaultIndex = RoundUpStkSheet.DEFAULT_INDEX;
                RoundUpStkSheet roundUpStkSheet = (RoundUpStkSheet) obj;
                Intrinsics.checkNotNullParameter(roundUpStkSheet, "this$0");
                roundUpStkSheet.dismiss();
                return;
            case 2:
                boolean strictLengthCheck = RegisterSecondFragment.strictLengthCheck;
                RegisterSecondFragment registerSecondFragment = (RegisterSecondFragment) obj;
                Intrinsics.checkNotNullParameter(registerSecondFragment, "this$0");
                Activity activity = registerSecondFragment.getActivity();
                // The fragment may be detached and give no activity, or the activity may have no
                // focused view; either case skips the post.
                View currentFocus = activity != null ? activity.getCurrentFocus() : null;
                if (currentFocus != null) {
                    currentFocus.post(new DispatchRunnable(currentFocus, 7));
                }
                CardInputBinding cardInputBinding = registerSecondFragment.binding;
                if (cardInputBinding != null) {
                    // If the box was unchecked, setChecked(true) notifies its checked-change
                    // listener just as a tap would.
                    cardInputBinding.checkboxTerms.setChecked(true);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 3:
                int defaultSelectionIndex = BEXSpinner.DEFAULT_SELECTION_INDEX;
                BEXSpinner bEXSpinner = (BEXSpinner) obj;
                Intrinsics.checkNotNullParameter(bEXSpinner, "this$0");
                // A click opens the dropdown unless an icon is used and a selection has been made;
                // in that case the click clears the selection instead.
                if (!bEXSpinner.useIcon || !bEXSpinner.selectionMade) {
                    View inputLayout = bEXSpinner.inputLayout;
                    if (inputLayout != null) {
                        // Focus moves to the input layout, then performClick opens the spinner as
                        // if it had been tapped; a missing inputLayout or spinner throws.
                        inputLayout.requestFocus();
                        AppCompatSpinner appCompatSpinner = bEXSpinner.spinner;
                        if (appCompatSpinner != null) {
                            appCompatSpinner.performClick();
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("spinner");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("inputLayout");
                        throw null;
                    }
                } else {
                    AppCompatSpinner appCompatSpinner2 = bEXSpinner.spinner;
                    if (appCompatSpinner2 != null) {
                        // The adapter is removed and then set again, with the text emptied in
                        // between, so the spinner is rebuilt from the adapter.
                        appCompatSpinner2.setAdapter(null);
                        TextView textView = bEXSpinner.textView;
                        if (textView != null) {
                            textView.setText("");
                            AppCompatSpinner appCompatSpinner3 = bEXSpinner.spinner;
                            if (appCompatSpinner3 != null) {
                                BEXSpinner.SpinnerAdapter spinnerAdapter = bEXSpinner.spinnerAdapter;
                                if (spinnerAdapter != null) {
                                    appCompatSpinner3.setAdapter(spinnerAdapter);
                                    BEXSpinner.OnItemChosenListener onItemChosenListener = bEXSpinner.listener;
                                    Intrinsics.checkNotNull(onItemChosenListener);
                                    // -1 is reported as the chosen item. The listener must be set,
                                    // because a null listener throws here. selectionMade is
                                    // cleared last, so the next click opens the dropdown again.
                                    onItemChosenListener.onItemChosen(-1);
                                    bEXSpinner.selectionMade = false;
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("spinnerAdapter");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("spinner");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("textView");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("spinner");
                    throw null;
                }
            default:
                int defaultItemWidth = SearchToolbar.DEFAULT_ITEM_WIDTH;
                SearchToolbar searchToolbar = (SearchToolbar) obj;
                Intrinsics.checkNotNullParameter(searchToolbar, "this$0");
                searchToolbar.toggleSearch(false);
                return;
        }
    }
}
