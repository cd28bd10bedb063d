/*
 * Routes checked-state changes of five controls to their screens, with the constructor's mode
 * choosing both the branch and the type the target is cast to. Mode 0 is the card details balance
 * query, 1 the transfer amount, 2 the first registration step, 3 the second registration step, and
 * any other value the transfer summary. Each branch reads the screen's view binding again before
 * each use, and a callback that arrives while the binding is unset throws the Kotlin
 * uninitialized-property exception.
 */
package app.listeners;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatEditText;

import com.lantefen.mobil.R;
import com.lantefen.mobil.activities.ACardDetails;
import com.lantefen.mobil.core.network.bexrequests.CreateTransferRequest;
import com.lantefen.mobil.core.network.bexresponses.CardDetailResponse;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import app.databinding.AddressFormBinding;
import databinding.FragmentSummaryBinding;
import app.databinding.FragmentReceiveMoneyAmountBinding;
import app.push.DialogUtils;
import app.dispatch.DispatchRunnable;
import ui.FocusRunnable;
import app.transfer.RegisterFirstFragment;
import app.transfer.RegisterSecondFragment;
import app.transfer.TransferAmountFragment;
import app.transfer.TransferSummaryFragment;
import kotlin.jvm.internal.Intrinsics;
import transfer.TransferObject;

public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    /**
     * Branch selector; every value outside 0 to 3 falls through to the summary branch.
     */
    public final int mode;
    public final Object target;

    public CheckedChangeDispatcher(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                Bundle bundle = ACardDetails.sharedBundle;
                ACardDetails aCardDetails = (ACardDetails) obj;
                Intrinsics.checkNotNullParameter(aCardDetails, "this$0");
                // Turning the switch off, or turning it on after the terms were accepted, applies
                // the change directly without showing the terms.
                if (!z || aCardDetails.termsAccepted) {
                    aCardDetails.onBalanceQueryChanged(z);
                    return;
                }
                CardDetailResponse cardDetailResponse = aCardDetails.cardDetail;
                // cardDetail must already be loaded when the switch is used; a null response
                // throws here.
                Intrinsics.checkNotNull(cardDetailResponse);
                String balanceQueryTerms = cardDetailResponse.getBalanceQueryTerms();
                // A null or empty terms text also skips the dialog and applies the change at once.
                if (balanceQueryTerms == null || balanceQueryTerms.length() == 0) {
                    aCardDetails.onBalanceQueryChanged(z);
                    return;
                }
                DialogUtils dialogUtils = DialogUtils.INSTANCE;
                String string = aCardDetails.getString(R.string.warning_title);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.warning_title)");
                CardDetailResponse cardDetailResponse2 = aCardDetails.cardDetail;
                Intrinsics.checkNotNull(cardDetailResponse2);
                // The change is not applied here. ConfirmClickListener sets termsAccepted and
                // applies z, while CancelClickListener reverts the switch, so the state moves only
                // on the user's choice.
                DialogUtils.showOkCancelAlert(aCardDetails, string, cardDetailResponse2.getBalanceQueryTerms(), new ConfirmClickListener(aCardDetails, z), new CancelClickListener(aCardDetails, z));
                return;
            case 1:
                TransferAmountFragment transferAmountFragment = (TransferAmountFragment) obj;
                Intrinsics.checkNotNullParameter(transferAmountFragment, "this$0");
                FragmentReceiveMoneyAmountBinding binding = transferAmountFragment.binding;
                if (binding != null) {
                    ((AppCompatEditText) binding.transferAmountEt).setEnabled(!z);
                    if (z) {
                        transferAmountFragment.setAmountText("0");
                    } else {
                        FragmentReceiveMoneyAmountBinding binding2 = transferAmountFragment.binding;
                        if (binding2 != null) {
                            ((AppCompatEditText) binding2.transferAmountEt).requestFocus();
                            FragmentReceiveMoneyAmountBinding binding3 = transferAmountFragment.binding;
                            if (binding3 != null) {
                                AppCompatEditText appCompatEditText = (AppCompatEditText) binding3.transferAmountEt;
                                Intrinsics.checkNotNullExpressionValue(appCompatEditText, "binding.transferAmountEt");
                                // A FocusRunnable is posted after the direct requestFocus, so it
                                // runs once the current callback has finished.
                                appCompatEditText.post(new FocusRunnable(appCompatEditText, 1));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    // Both directions record the checkbox state and reset the request amount to 0,
                    // so an amount typed earlier is dropped from the request either way.
                    transferAmountFragment.setAmountDecided(z);
                    TransferObject transferObject = transferAmountFragment.getViewModel().getUserStorage();
                    // The view model's storage and its transfer request must both exist; a null in
                    // either throws.
                    Intrinsics.checkNotNull(transferObject);
                    CreateTransferRequest createTransferRequest = transferObject.getCreateTransferRequest();
                    Intrinsics.checkNotNull(createTransferRequest);
                    createTransferRequest.setAmount(0.0d);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 2:
                int defaultValue = RegisterFirstFragment.DEFAULT_VALUE;
                RegisterFirstFragment registerFirstFragment = (RegisterFirstFragment) obj;
                Intrinsics.checkNotNullParameter(registerFirstFragment, "this$0");
                AddressFormBinding addressFormBinding = registerFirstFragment.binding;
                if (addressFormBinding != null) {
                    // The hint switches between register_label_customer when checked and
                    // register_label_tckn when unchecked.
                    String string2 = registerFirstFragment.getString(z ? R.string.register_label_customer : R.string.register_label_tckn);
                    addressFormBinding.txtinpTckn.setHint(string2);
                    AddressFormBinding addressFormBinding2 = registerFirstFragment.binding;
                    if (addressFormBinding2 != null) {
                        Editable text = addressFormBinding2.appedtTckn.getText();
                        if (text != null) {
                            // The text is cleared and the error removed before the new limit is
                            // set. LengthFilter only limits new input, so without clearing, a
                            // 20-character value could remain in the 11-character mode.
                            text.clear();
                        }
                        AddressFormBinding addressFormBinding3 = registerFirstFragment.binding;
                        if (addressFormBinding3 != null) {
                            addressFormBinding3.txtinpTckn.setErrorEnabled(false);
                            AddressFormBinding addressFormBinding4 = registerFirstFragment.binding;
                            if (addressFormBinding4 != null) {
                                addressFormBinding4.txtinpTckn.setError(null);
                                AddressFormBinding addressFormBinding5 = registerFirstFragment.binding;
                                if (addressFormBinding5 != null) {
                                    InputFilter[] filters;
                                    if (z) {
                                        // The limit is 20 characters when checked and 11 when
                                        // unchecked. setFilters replaces the field's whole filter
                                        // array rather than adding to it.
                                        filters = new InputFilter[]{new InputFilter.LengthFilter(20)};
                                    } else {
                                        filters = new InputFilter[]{new InputFilter.LengthFilter(11)};
                                    }
                                    addressFormBinding5.appedtTckn.setFilters(filters);
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 3:
                boolean strictLengthCheck = RegisterSecondFragment.strictLengthCheck;
                RegisterSecondFragment registerSecondFragment = (RegisterSecondFragment) obj;
                Intrinsics.checkNotNullParameter(registerSecondFragment, "this$0");
                BaseTransientBottomBar baseTransientBottomBar = registerSecondFragment.getSnackbar();
                // Only checking the box dismisses a snackbar; unchecking it, or having no
                // snackbar, does nothing.
                if (baseTransientBottomBar != null && z) {
                    baseTransientBottomBar.dismiss();
                    return;
                }
                return;
            default:
                int noFlags = TransferSummaryFragment.NO_FLAGS;
                TransferSummaryFragment transferSummaryFragment = (TransferSummaryFragment) obj;
                Intrinsics.checkNotNullParameter(transferSummaryFragment, "this$0");
                FragmentSummaryBinding binding4 = transferSummaryFragment.binding;
                if (binding4 != null) {
                    // 8 is View.GONE and 0 is View.VISIBLE, so the guide-name field takes no
                    // layout space unless the box is checked.
                    int visibility = 8;
                    if (z) {
                        visibility = 0;
                    }
                    binding4.txtinpGuideName.setVisibility(visibility);
                    if (z) {
                        FragmentSummaryBinding binding5 = transferSummaryFragment.binding;
                        if (binding5 != null) {
                            View guideName = binding5.appedtGuideName;
                            Intrinsics.checkNotNullExpressionValue(guideName, "binding.appedtGuideName");
                            // When shown, the field is focused after the current pass. About 100
                            // ms later, a DispatchRunnable with mode 10 on the fragment runs
                            // through the content container's queue.
                            guideName.post(new FocusRunnable(guideName, 1));
                            FragmentSummaryBinding binding6 = transferSummaryFragment.binding;
                            if (binding6 != null) {
                                binding6.contentContainer.postDelayed(new DispatchRunnable(transferSummaryFragment, 10), 100);
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    FragmentSummaryBinding binding7 = transferSummaryFragment.binding;
                    if (binding7 != null) {
                        View guideName2 = binding7.appedtGuideName;
                        if (guideName2 != null) {
                            // When hidden, a DispatchRunnable with mode 7 is posted on the field,
                            // and its text is cleared so a hidden guide name is not kept.
                            guideName2.post(new DispatchRunnable(guideName2, 7));
                        }
                        FragmentSummaryBinding binding8 = transferSummaryFragment.binding;
                        if (binding8 != null) {
                            Editable text2 = binding8.appedtGuideName.getText();
                            // getText must not be null; a null Editable throws here before clear.
                            Intrinsics.checkNotNull(text2);
                            text2.clear();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
