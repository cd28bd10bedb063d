/*
 * A Runnable that fetches the monitoring config through SampleRateConfig and, when a JSON object
 * comes back, parses its sample rates into the shared map. CrashGuard can skip the run or absorb
 * any Throwable.
 */
package app.analytics;

import org.json.JSONObject;

import guard.CrashGuard;

public final class MonitoringConfigFetcher implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        if (CrashGuard.isDisabled(this)) {
            return;
        }
        try {
            JSONObject fetchMonitoringConfig = SampleRateConfig.fetchMonitoringConfig();
            if (fetchMonitoringConfig != null) {
                SampleRateConfig.parseSampleRates(fetchMonitoringConfig);
            }
        } catch (Throwable th) {
            CrashGuard.handleThrowable(this, th);
        }
    }
}
