/*
 * Runs one of several unrelated deferred actions on a single target object, picking the action
 * from the kind code passed to the constructor. Kinds 1 and 2 work on a table tracker. Kind 1
 * resets its trigger state and closes its cleanup statement under the tracker lock. Kind 2
 * unregisters a client's observer and resyncs triggers when the database is open. Kinds 4 to 9 and
 * the default act on screens: they refresh a payment, show a payment timeout, route from splash,
 * hide the keyboard, close an open swipe row, move the amount cursor and scroll a summary to the
 * bottom.
 */
package app.dispatch;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.adapters.AddressAdapter;
import app.databinding.FragmentReceiveMoneyAmountBinding;
import app.support.SecurePrefs;
import app.transfer.AddressListFragment;
import app.transfer.TransferAmountFragment;
import app.transfer.TransferSummaryFragment;
import app.util.ViewUtils;

import androidx.core.content.ContextCompat;

import com.lantefen.mobil.R;
import com.lantefen.mobil.activities.ACampaignDetails;
import com.lantefen.mobil.activities.ACodePayment;
import com.lantefen.mobil.activities.AHceResult;
import com.lantefen.mobil.activities.ALogin;
import com.lantefen.mobil.activities.ASplash;
import com.lantefen.mobil.activities.ATutorial;
import com.lantefen.mobil.views.SwipeLayout;

import java.io.Closeable;
import java.util.Arrays;
import java.util.Locale;

import databinding.FragmentSummaryBinding;
import databinding.SharedViewBinding;

import payment.state.HomeState;
import payment.state.UserStorage;

import kotlin.jvm.internal.Intrinsics;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class DispatchRunnable implements Runnable {
    /**
     * Values 0 to 9 select a case in run; any other value reaches the default summary-scroll
     * branch.
     */
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Holds trackerLock for the whole reset, so other code locking on it cannot interleave with
     * the flag change, trigger reset and statement close.
     */
    private final void closeSource() {
        TableTracker tracker = (TableTracker) target;
        synchronized (tracker.trackerLock) {
            try {
                // Cleared first, so the tracker reads as uninitialized even if close below throws.
                tracker.initialized = false;
                tracker.observedTables.resetTriggerState();
                Closeable closeable = tracker.cleanupStatement;
                if (closeable != null) {
                    closeable.close();
                }
            } catch (Throwable undeclared) {
                // Any checked exception from close is rethrown unchanged through the generic
                // helper instead of being wrapped.
                throw rethrow(undeclared);
            }
        }
    }

    /**
     * Throws its argument cast to the inferred type parameter, which lets checked exceptions leave
     * without a throws clause. It never returns normally; the RuntimeException return type only
     * lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable undeclared) throws T {
        throw (T) undeclared;
    }

    /**
     * Unregisters the client's observer from the tracker. When observedTables.onRemoved returns
     * true for the observer's table ids, it updates triggers on the writable database.
     */
    private final void refreshObserver() {
        TrackerClient client = (TrackerClient) target;
        Intrinsics.checkNotNullParameter(client, "");
        TableTracker tracker = client.tracker;
        TableTracker.Observer observer = client.observer;
        if (observer != null) {
            tracker.getClass();
            TableTracker.ObserverWrapper wrapper;
            // Removal happens under the observers map lock, and the trigger work after it runs
            // outside that lock.
            synchronized (tracker.observers) {
                wrapper = tracker.observers.remove(observer);
            }
            if (wrapper != null) {
                TableTracker.ObservedTables observedTables = tracker.observedTables;
                int[] tableIds = wrapper.tableIds;
                // The wrapper's id array is copied with Arrays.copyOf before being passed on.
                if (observedTables.onRemoved(Arrays.copyOf(tableIds, tableIds.length))) {
                    DatabaseHost host = tracker.database;
                    SupportSQLiteDatabase database = host.database;
                    boolean open = false;
                    // A database field that is still null counts as closed, so triggers are left
                    // untouched in that case.
                    if (database != null) {
                        open = database.isOpen();
                    }
                    if (open) {
                        tracker.syncTriggers(host.getOpenHelper().getWritableDatabase());
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        // A client whose observer is not set fails with an uninitialized-property error instead of
        // doing nothing.
        Intrinsics.throwUninitializedPropertyAccessException("observer");
        throw null;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                androidx.lifecycle.MappingUtils.requireNull(this.target);
                Intrinsics.checkNotNullParameter(null, "");
                throw null;
            case 1:
                closeSource();
                return;
            case 2:
                refreshObserver();
                return;
            case 3:
                Intrinsics.checkNotNullParameter((QueryInterceptor) this.target, "");
                throw null;
            case 4: {
                ACodePayment aCodePayment = (ACodePayment) this.target;
                Bundle bundle = ACodePayment.sharedBundle;
                Intrinsics.checkNotNullParameter(aCodePayment, "");
                aCodePayment.refreshPayment();
                return;
            }
            case 5: {
                AHceResult hceResult = (AHceResult) this.target;
                Bundle resultBundle = AHceResult.bundle;
                Intrinsics.checkNotNullParameter(hceResult, "");
                // Timeout display: stops the main image animation, swaps its drawable, hides the
                // first result text, puts the timeout text in the third view and flags
                // transactions for update. Each binding read is re-checked for null before use.
                SharedViewBinding binding = hceResult.binding;
                if (binding != null) {
                    ((AppCompatImageView) binding.primaryView).clearAnimation();
                    SharedViewBinding binding2 = hceResult.binding;
                    if (binding2 != null) {
                        AppCompatImageView imageView = (AppCompatImageView) binding2.primaryView;
                        imageView.setImageDrawable(ContextCompat.getDrawable(hceResult, 2131231035));
                        SharedViewBinding binding3 = hceResult.binding;
                        if (binding3 != null) {
                            AppCompatTextView firstText = (AppCompatTextView) binding3.secondaryView;
                            Intrinsics.checkNotNullExpressionValue(firstText, "binding.resultText1");
                            ViewUtils.makeInvisible(firstText);
                            SharedViewBinding binding4 = hceResult.binding;
                            if (binding4 != null) {
                                ((AppCompatTextView) binding4.tertiaryView).setText(R.string.hce_payment_timeout_text);
                                ((UserStorage) hceResult.userStorage.getValue()).setShouldTransactionsUpdated(true);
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
            case 6: {
                final ASplash aSplash = (ASplash) this.target;
                Bundle bundle2 = ASplash.pendingExtras;
                Intrinsics.checkNotNullParameter(aSplash, "");
                // With no pending link, the tutorial screen is opened.
                showTutorial:
                {
                    // The tutorial is considered only when none of the four link or push flags is
                    // set; if any is set, control goes straight to the routing below.
                    if (!aSplash.isDeepLink && !aSplash.hasMerchantToken && !aSplash.isTransferLink
                            && !aSplash.isManualPush) {
                        // If tutorialShown is false, the tutorial always opens. If it is true, the
                        // comparison below decides whether to leave the block.
                        if (((SecurePrefs) aSplash.securePrefs.getValue()).storage.getBoolean("tutorialShown", false)) {
                            final Locale locale = Locale.getDefault();
                            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                            String lowerCase = "".toLowerCase(locale);
                            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                            if (!Intrinsics.areEqual(lowerCase, "")) {
                                break showTutorial;
                            }
                        }
                        // The campaign id goes through the tutorial's static bundle, and the
                        // splash intent's data URI is copied onto the new intent.
                        final String str = aSplash.campaignId;
                        Bundle bundle4 = ATutorial.bundle;
                        bundle4.putString("TUTORIAL_CAMPAIGN_ID", str);
                        Uri data = aSplash.getIntent().getData();
                        final int flags = 335577088;
                        final Intent intent = new Intent(aSplash, ATutorial.class);
                        intent.putExtras(bundle4);
                        intent.setData(data);
                        intent.setFlags(flags);
                        aSplash.startActivity(intent);
                        // The splash finishes after starting the next screen, so it does not stay
                        // on the back stack.
                        aSplash.finish();
                        return;
                    }
                }
                // Routing order: manual push, then OTP link, then transfer link, then the
                // deep-link, merchant or plain login path. Only the first matching flag is acted
                // on.
                if (aSplash.isManualPush) {
                    ACampaignDetails.Navigator navigator = ACampaignDetails.Navigator;
                    navigator.initBundle();
                    final String str2 = aSplash.campaignId;
                    navigator.putCampaignId(str2);
                    navigator.putReceived();
                    ACampaignDetails.Navigator.launch(aSplash, null, null);
                } else if (aSplash.isOtpLink) {
                    // The deferred-payment flag, reference number and OTP number are written to
                    // session state before login starts; the login bundle itself carries no extras
                    // here.
                    aSplash.getSessionState().setDeferredPayment(true);
                    aSplash.getSessionState().setRefNo(aSplash.otp);
                    aSplash.getSessionState().setOtpNumber(aSplash.otpNumber);
                    ALogin.bundle = new Bundle();
                    final Intent intent1 = new Intent(aSplash, ALogin.class);
                    final Bundle bundle9 = ALogin.bundle;
                    if (bundle9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bundle");
                        throw null;
                    }
                    intent1.putExtras(bundle9);
                    intent1.setFlags(335577088);
                    aSplash.startActivity(intent1);
                } else if (aSplash.isTransferLink) {
                    // The transfer code is stored as the selected card id in the home state before
                    // login starts.
                    aSplash.getSessionState().setTransferCards(true);
                    ((HomeState) aSplash.pushStore.getValue()).setSelectedCardId(aSplash.transferCode);
                    final Bundle bundle5 = new Bundle();
                    ALogin.bundle = bundle5;
                    final Intent intent2 = new Intent(aSplash, ALogin.class);
                    final Bundle bundle6 = ALogin.bundle;
                    if (bundle6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bundle");
                        throw null;
                    }
                    intent2.putExtras(bundle6);
                    intent2.setFlags(335577088);
                    aSplash.startActivity(intent2);
                } else {
                    // A deep link sets retry count 1 plus the wallet config, and a merchant token
                    // sets retry count 2 plus title and verified flag. With neither flag, only the
                    // campaign id reaches login.
                    if (aSplash.isDeepLink) {
                        aSplash.getWalletSession().setRetryCount(1);
                        aSplash.getWalletSession().setWalletConfig(aSplash.deepLinkData);
                    } else if (aSplash.hasMerchantToken) {
                        aSplash.getWalletSession().setRetryCount(2);
                        aSplash.getWalletSession().setTitle(aSplash.merchantToken);
                        aSplash.getWalletSession().setVerified(true);
                    }
                    final Bundle bundle7 = new Bundle();
                    ALogin.bundle = bundle7;
                    bundle7.putString("LOGIN_CAMPAIGN_ID", aSplash.campaignId);
                    final Intent intent3 = new Intent(aSplash, ALogin.class);
                    final Bundle bundle8 = ALogin.bundle;
                    if (bundle8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bundle");
                        throw null;
                    }
                    intent3.putExtras(bundle8);
                    intent3.setFlags(335577088);
                    aSplash.startActivity(intent3);
                }
                // Every branch after the tutorial block finishes the splash.
                aSplash.finish();
                return;
            }
            case 7: {
                final View view = (View) this.target;
                final Context context = view.getContext();
                // A null context or a missing input method service skips hiding without error.
                final InputMethodManager inputMethodManager = (InputMethodManager) (context != null
                        ? context.getSystemService("input_method") : null);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                return;
            }
            case 8: {
                final AddressListFragment addressListFragment = (AddressListFragment) this.target;
                int defaultPosition = AddressListFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(addressListFragment, "");
                // Acts once per request: the flag is cleared whether or not a row was open.
                if (addressListFragment.doFakeSwipe) {
                    AddressAdapter adapter = addressListFragment.adapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    if (adapter.hasOpenItem) {
                        final SwipeLayout swipeLayout = adapter.openSwipeLayout;
                        if (swipeLayout != null) {
                            swipeLayout.close(true);
                            // Posts adapter task kind 6 700 ms after closing the row with
                            // animation; new Handler() binds to the calling thread's looper, so
                            // this must run on a looper thread.
                            new Handler().postDelayed(new TaskRunnable(adapter, 6), 700L);
                        }
                    }
                    addressListFragment.doFakeSwipe = false;
                }
                return;
            }
            case 9: {
                final TransferAmountFragment transferAmountFragment = (TransferAmountFragment) this.target;
                int entranceType = TransferAmountFragment.Companion.getEntranceType();
                Intrinsics.checkNotNullParameter(transferAmountFragment, "");
                final FragmentReceiveMoneyAmountBinding binding = transferAmountFragment.binding;
                if (binding != null) {
                    String text = String.valueOf(binding.transferAmountEt.getText());
                    // For an empty field no selection is set, which avoids setSelection(-1). For
                    // "12.50" (length 5) the cursor lands at index 4, before the last character.
                    if (text.length() > 0) {
                        final FragmentReceiveMoneyAmountBinding binding2 = transferAmountFragment.binding;
                        if (binding2 != null) {
                            binding2.transferAmountEt.setSelection(text.length() - 1);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            default: {
                final TransferSummaryFragment transferSummaryFragment = (TransferSummaryFragment) this.target;
                int noFlags = TransferSummaryFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(transferSummaryFragment, "");
                final FragmentSummaryBinding summaryBinding = transferSummaryFragment.binding;
                if (summaryBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ScrollView scrollView = summaryBinding.scrollView;
                // Scrolls to the first child's height, which is the bottom of the content; the
                // scroll view must have a child, or getChildAt(0) returns null.
                scrollView.smoothScrollTo(0, scrollView.getChildAt(0).getHeight());
                return;
            }
        }
    }
}
