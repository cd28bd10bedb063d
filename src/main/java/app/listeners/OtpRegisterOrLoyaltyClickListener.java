package app.listeners;

import android.content.DialogInterface;

import com.lantefen.mobil.R;
import com.lantefen.mobil.activities.ABase;
import com.lantefen.mobil.activities.AOTPRegisterWithCard;
import com.lantefen.mobil.activities.APayment;
import com.lantefen.mobil.core.network.bexdomain.CampaignInfos;
import com.lantefen.mobil.core.network.bexdomain.PointAndCampaignInfo;
import com.lantefen.mobil.core.network.bexrequests.RegistrationWithCardRequest;
import com.lantefen.mobil.core.network.bexresponses.BaseResponse;
import com.lantefen.mobil.core.network.bexresponses.LoginResponse;
import com.lantefen.mobil.core.network.bexresponses.ProceedLoyaltyResponse;
import com.lantefen.mobil.databinding.PaymentBinding;
import app.adapters.LoyaltyListViewAdapter;
import app.push.BiometricAuth;
import app.push.DialogUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/*
 * Dialog button callback. Kind 0 continues the card registration of AOTPRegisterWithCard,
 * any other kind applies the loyalty option selected in APayment.
 */
public final class OtpRegisterOrLoyaltyClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final ABase activity;
    public final Object extra;
    public final BaseResponse response;

    public OtpRegisterOrLoyaltyClickListener(ABase activity, Object extra, BaseResponse response, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.extra = extra;
        this.response = response;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onClick(final DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0: {
                AOTPRegisterWithCard activity = (AOTPRegisterWithCard) this.activity;
                Ref.ObjectRef<String> formIdRef = (Ref.ObjectRef<String>) extra;
                LoginResponse loginResponse = (LoginResponse) response;
                Intrinsics.checkNotNullParameter(activity, "");
                Intrinsics.checkNotNullParameter(formIdRef, "");

                if (BiometricAuth.Companion.getInstance() == null)
                    BiometricAuth.Companion.setInstance(new BiometricAuth());
                Intrinsics.checkNotNull(BiometricAuth.Companion.getInstance());
                RegistrationWithCardRequest request = activity.registrationWithCardRequest;
                if (request == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("registrationWithCardRequest");
                    throw null;
                }
                String email = request.getEmail();
                Intrinsics.checkNotNull(email);
                String formId = formIdRef.element;
                String userId = loginResponse.getUserId();
                AOTPRegisterWithCard.BiometricCanceledListener biometricCallback = new AOTPRegisterWithCard.BiometricCanceledListener(activity, loginResponse);
                BiometricAuth.Companion.authenticateAndSave(activity,
                        biometricCallback
                        , email,
                        formId, userId);
                return;
            }
            default: {
                APayment activity = (APayment) this.activity;
                LoyaltyListViewAdapter adapter = (LoyaltyListViewAdapter) extra;
                ProceedLoyaltyResponse loyaltyResponse = (ProceedLoyaltyResponse) response;
                Intrinsics.checkNotNullParameter(activity, "");
                Intrinsics.checkNotNullParameter(adapter, "$loyaltyListViewAdapter");
                Intrinsics.checkNotNullParameter(loyaltyResponse, "$proceedLoyaltyResponse");
                int position = adapter.getSelectedPosition();
                activity.selectedLoyaltyPosition = position;
                if (position != -1) {
                    // type 0 is the point option, type 1 a campaign
                    activity.usePoints = (int) adapter.getHeaderId(position) == 0;
                    activity.useCampaign = (int) adapter.getHeaderId(adapter.getSelectedPosition()) == 1;
                    boolean pointSelected = activity.usePoints;
                    String campaignCode = "";
                    String pointAmount;
                    if (pointSelected) {
                        PointAndCampaignInfo pointAndCampaignInfo = loyaltyResponse.getPointAndCampaignInfo();
                        Intrinsics.checkNotNull(pointAndCampaignInfo);
                        pointAmount = pointAndCampaignInfo.getPointAmount();
                    } else {
                        pointAmount = "";
                    }
                    activity.pointAmount = pointAmount;
                    if (activity.useCampaign) {
                        CampaignInfos item = adapter.getItem(adapter.getSelectedPosition());
                        Intrinsics.checkNotNull(item);
                        campaignCode = item.getCode();
                    }
                    activity.campCode = campaignCode;
                    PaymentBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String selectedText = activity.getString(R.string.loyalty_selected,
                            activity.getString(activity.usePoints ? R.string.point : R.string.installment));
                    binding.loyaltyText.setText(selectedText);
                    if (activity.usePoints) {
                        // paying with points allows a single installment only
                        activity.installmentLocked = true;
                        PaymentBinding binding2 = activity.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        String installmentText = activity.getString(R.string.installment_1_exp);
                        Intrinsics.checkNotNullExpressionValue(installmentText, "context.getString(R.string.installment_1_exp)");
                        binding2.installmentText.setText(installmentText);
                        activity.installmentIndex = 0;
                    } else if (activity.useCampaign && activity.installmentIndex < 2) {
                        String title = activity.getString(R.string.warning_title);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.warning_title)");
                        String message = activity.getString(R.string.loyalty_plus_inst_warning);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.loyalty_plus_inst_warning)");
                        DialogUtils.showAlertWithListener(activity, title, message, new PaymentDialogClickListener(activity, 1));
                    }
                } else {
                    PaymentBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.loyaltyText.setText(R.string.point_and_campaigns);
                }
                return;
            }
        }
    }
}
