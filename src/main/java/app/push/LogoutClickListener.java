/*
 * Dialog button handler for logging out. It records a "Logout" analytics event and checks that the
 * context is still usable. It shows the progress indicator when the context is an ABase screen. It
 * then sends a logout request with the user's session token, and LogoutCallback receives the
 * result together with the user storage and home state.
 */
package app.push;

import android.content.Context;
import android.content.DialogInterface;

import app.callbacks.LoginManager;
import app.util.ApiCallHelper;
import app.util.ViewUtils;
import com.lantefen.mobil.activities.ABase;
import com.lantefen.mobil.core.network.RetroFitManager;
import payment.state.HomeState;
import payment.state.UserStorage;

public final class LogoutClickListener implements DialogInterface.OnClickListener {
    public final Context context;

    public final HomeState transferStorage;

    public final UserStorage userStorage;

    public LogoutClickListener(Context context, UserStorage userStorage, HomeState transferStorage) {
        this.context = context;
        this.userStorage = userStorage;
        this.transferStorage = transferStorage;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        UserStorage user = userStorage;
        HomeState transfer = transferStorage;
        // The event is logged before the context check, so it is recorded even when no request is
        // sent.
        AppAnalytics.INSTANCE.logEvent("Logout");

        DialogUtils dialogUtils = DialogUtils.INSTANCE;
        Context context = this.context;
        // A null context or one that is no longer alive ends the click here: no progress indicator
        // and no request.
        if (context == null || !ViewUtils.isContextAlive(context)) {
            return;
        }
        Context ctx = this.context;
        // Only ABase screens get a progress indicator; other contexts still send the request.
        ABase aBase = ctx instanceof ABase ? (ABase) ctx : null;
        if (aBase != null) {
            aBase.showProgress();
        }
        ApiCallHelper.subscribeWithCallbacks(LoginManager.INSTANCE.getRetrofitLazy().getValue().requestLogout(user.getSessionToken()), this.context, new LogoutCallback(ctx, user, transfer));
    }
}
