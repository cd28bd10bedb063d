/*
 * Card-list callback for RegisterOtpPresenter. On success it fills AppContext from the response
 * with the same fields and type mapping that CardListDialogCallback uses. It then finishes the
 * activity with result 2008 instead of -1, so the launching screen can tell this path apart. On
 * error it passes the message to the presenter's showError with the flag set to true.
 */
package app.auth;

import com.lantefen.mobil.bexflowsdk.n.bexdomain.error.FlowError;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.BaseResponse;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.CardListResponse;
import com.lantefen.mobil.bexflowsdk.ui.activity.OtpActivity;

import network.FlowRequestCallback;
import session.AppContext;

/** Stores the loaded card list and profile, then finishes with result 2008. */
public final class CardListLoadCallback extends FlowRequestCallback {
    public final RegisterOtpPresenter flow;

    public CardListLoadCallback(RegisterOtpPresenter flow, OtpActivity context) { super(context); this.flow = flow; }

    @Override
    public void onError(FlowError errorResponse) {
        errorResponse.getStatus();
        String e = errorResponse.getError();
        // The flag is always true here, unlike CardAddOtpStep, which chooses it from the error
        // status.
        this.flow.showError(e, true);
    }

    @Override
    public void onSuccess(BaseResponse rsp) {
        CardListResponse cardListResponse = (CardListResponse) rsp;
        AppContext.getInstance().cards = cardListResponse.getData().getCards();
        AppContext.getInstance().getClass();
        cardListResponse.getData().getUserProfile().getName();
        AppContext.getInstance().getClass();
        cardListResponse.getData().getUserProfile().getSurname();
        AppContext.getInstance().citizenId = cardListResponse.getData().getUserProfile().getCitizenId();
        // Same shift as CardListDialogCallback: server 0, 1, 2 become 1, 2, 3. Unknown values
        // become 1.
        switch (cardListResponse.getData().getUserProfile().getCitizenType()) {
            case 0:
                AppContext.getInstance().citizenType = 1;
                break;
            case 1:
                AppContext.getInstance().citizenType = 2;
                break;
            case 2:
                AppContext.getInstance().citizenType = 3;
                break;
            default:
                AppContext.getInstance().citizenType = 1;
                break;
        }
        AppContext.getInstance().merchantProfile = cardListResponse.getData().getMerchantProfile();
        // The activity result is 2008 rather than RESULT_OK.
        flow.activity.setResult(2008);
        flow.activity.finish();
    }
}
