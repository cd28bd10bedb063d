package backends;

import android.content.Context;

import com.google.android.datatransport.runtime.time.Clock;

/**
 * Holds what a transport backend's creation context is made of (datatransport's
 * CreationContextFactory, which is package-private in the library): the application Context, the
 * wall-time clock and the monotonic clock.
 */
public final class CreationContextFactory {
    /**
     * The clocks are kept apart: wall time can be changed by the user or network, monotonic time
     * only moves forward.
     */
    public final Context applicationContext;
    public final Clock wallClock;
    public final Clock monotonicClock;

    public CreationContextFactory(Context applicationContext, Clock wallClock, Clock monotonicClock) {
        this.applicationContext = applicationContext;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
    }
}
