/*
 * Keeps per-key sample rates read from a fetched monitoring config. The static initializer ensures
 * the EventQueue singleton exists, builds the sampler from that queue and the KeySet, and calls
 * AnalyticsHolder.init. fetchMonitoringConfig requests the "monitoring_config" field and returns
 * the JSON result or null, which parseSampleRates can then read into sampleRates. Both methods
 * return early when CrashGuard disables the class, and both route unexpected Throwables to it.
 */
package app.analytics;

import android.os.Bundle;

import com.facebook.j_2;
import com.facebook.t_2;
import com.facebook.y_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Random;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import fragment.AddressFragment;

import guard.CrashGuard;

public final class SampleRateConfig {
    public static boolean initialized;
    public static final AppContextHolder sampler;
    public static final HashMap sampleRates;

    static {
        new Random();
        EventQueue previous = EventQueue.instance;
        EventQueue queue;
        // The null check runs under the EventQueue class lock, so this initializer and any other
        // code taking the same lock end up sharing one queue.
        synchronized (EventQueue.class) {
            if (EventQueue.instance == null) {
                EventQueue.instance = new EventQueue();
            }
            queue = EventQueue.instance;
        }
        KeySet publicKeys = KeySet.getInstance();
        sampler = AppContextHolder.create(queue, publicKeys);
        AnalyticsHolder.init();
        sampleRates = new HashMap();
        new AtomicLong(0L);
    }

    public static JSONObject fetchMonitoringConfig() {
        if (CrashGuard.isDisabled(SampleRateConfig.class)) {
            return null;
        }
        try {
            Bundle bundle = new Bundle();
            bundle.putString("fields", "monitoring_config");
            HashSet<y_2> registered = j_2.a;
            AddressFragment.ensureInitialized();
            t_2 request = t_2.m(j_2.c);
            request.i = true;
            request.e = bundle;
            return request.d().b;
        } catch (Throwable th) {
            CrashGuard.handleThrowable(SampleRateConfig.class, th);
            // Any failure while building or sending the request yields null, so the fetcher skips
            // parsing.
            return null;
        }
    }

    public static void parseSampleRates(JSONObject jSONObject) {
        if (CrashGuard.isDisabled(SampleRateConfig.class)) {
            return;
        }
        try {
            // A missing "monitoring_config" or "sample_rates" entry, or an element without a "key"
            // string or an int "value", throws JSONException, which is swallowed. Rates parsed
            // before the bad element stay in the map, and later ones are not read.
            JSONArray jSONArray = jSONObject.getJSONObject("monitoring_config").getJSONArray("sample_rates");
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                String string = jSONObject2.getString("key");
                int i2 = jSONObject2.getInt("value");
                // The "default" entry is never stored. A key that repeats overwrites the rate
                // stored before it.
                if (!"default".equals(string)) {
                    sampleRates.put(string, Integer.valueOf(i2));
                }
            }
        } catch (JSONException unused) {
        } catch (Throwable th) {
            CrashGuard.handleThrowable(SampleRateConfig.class, th);
        }
    }
}
