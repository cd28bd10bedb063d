/*
 * Lazily creates one shared AnalyticsHolder in a static field after a CrashGuard check. Concurrent
 * init calls create at most one instance, because the method and its block both lock the class.
 * Any Throwable is passed to CrashGuard instead of propagating.
 */
package app.analytics;

import java.util.HashMap;

import guard.CrashGuard;

public final class AnalyticsHolder {
    public static AnalyticsHolder instance;

    public AnalyticsHolder() {
        new HashMap();
    }

    public static synchronized void init() {
        synchronized (AnalyticsHolder.class) {
            if (CrashGuard.isDisabled(AnalyticsHolder.class)) {
                return;
            }
            try {
                if (instance == null) {
                    instance = new AnalyticsHolder();
                }
            } catch (Throwable th) {
                CrashGuard.handleThrowable(AnalyticsHolder.class, th);
            }
        }
    }
}
