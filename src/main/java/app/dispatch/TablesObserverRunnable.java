/*
 * Runs one of two deferred actions chosen by kind. Kind 0 tells table-tracker observers that the
 * given tables changed. Any other kind handles a failed card registration on the card details
 * screen. For kind 0 the target is a tracker client and the argument a table-name array; otherwise
 * the target is the activity and the argument an init-card result.
 */
package app.dispatch;

import android.os.Bundle;

import app.push.DialogUtils;

import collections.ObserverMap;

import com.lantefen.mobil.R;
import com.lantefen.mobil.activities.ACardDetails;
import com.lantefen.troyhce.InitCardResult;
import com.lantefen.troyhce.ProMobileResult;

import databinding.CardDetailsBinding;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class TablesObserverRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public TablesObserverRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                TrackerClient client = (TrackerClient) target;
                String[] tables = (String[]) arg;
                Intrinsics.checkNotNullParameter(client, "");
                Intrinsics.checkNotNullParameter(tables, "$tables");
                TableTracker tracker = client.tracker;
                // The names are copied, so observers receive a separate array from the caller's.
                String[] tableNames = Arrays.copyOf(tables, tables.length);
                tracker.getClass();
                Intrinsics.checkNotNullParameter(tableNames, "tables");
                syncAsync(tracker.observers, tableNames);
                return;
            default:
                acardDetails((ACardDetails) target, (InitCardResult) arg);
                return;
        }
    }

    /**
     * Detaches switchListener before unchecking the enable switch, so setChecked(false) does not
     * invoke it, then reattaches it. It then hides progress and shows the enable-error alert. The
     * composed failure text is only null-checked, not displayed.
     */
    private final void acardDetails(ACardDetails details, ProMobileResult proMobileResult) {
        Bundle bundle = ACardDetails.bundle;
        Intrinsics.checkNotNullParameter(details, "");
        CardDetailsBinding binding = details.binding;
        if (binding != null) {
            binding.enableSwitch.setOnCheckedChangeListener(null);
            CardDetailsBinding binding2 = details.binding;
            if (binding2 != null) {
                binding2.enableSwitch.setChecked(false);
                CardDetailsBinding binding3 = details.binding;
                if (binding3 != null) {
                    binding3.enableSwitch.setOnCheckedChangeListener(details.switchListener);
                    Intrinsics.checkNotNullParameter("RegisterCard Failed :: \nResultCode -> " + proMobileResult.getResultCode() + "\nResult Description :: " + proMobileResult.getResultDescription(), "text");
                    details.dismissProgress();
                    DialogUtils dialogUtils = DialogUtils.INSTANCE;
                    DialogUtils.showErrorAlert(details, details.getString(R.string.hce_enable_error), false);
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

    private static final void syncAsync(ObserverMap observers, String[] tables) {
        // Iterates while holding the observers map lock, the same lock used when removing an
        // observer, so removals locking it cannot change the map mid-loop.
        synchronized (observers) {
            Iterator it = observers.iterator();
            while (true) {
                ObserverMap.EntryIterator entries = (ObserverMap.EntryIterator) it;
                if (entries.hasNext()) {
                    Map.Entry entry = (Map.Entry) entries.next();
                    Intrinsics.checkNotNullExpressionValue(entry, "(observer, wrapper)");
                    // Keys are the observers and values their wrappers; the wrapper receives the
                    // table names.
                    TableTracker.Observer observer = (TableTracker.Observer) entry.getKey();
                    TableTracker.ObserverWrapper wrapper = (TableTracker.ObserverWrapper) entry.getValue();
                    observer.getClass();
                    // Remote observers are skipped here.
                    if (!(observer instanceof TrackerClient.RemoteObserver)) {
                        wrapper.notifyByTableNames(tables);
                    }
                } else {
                    return;
                }
            }
        }
    }
}
