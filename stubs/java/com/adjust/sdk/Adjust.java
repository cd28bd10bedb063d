// Stand-in for the Adjust SDK's Adjust (com.adjust.sdk:adjust-android, not served here): tracked events are
// kept in memory instead of being sent to Adjust's servers.
package com.adjust.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Adjust {
    private static final List<String> trackedTokens = Collections.synchronizedList(new ArrayList<>());

    private Adjust() {
    }

    public static void trackEvent(AdjustEvent event) {
        if (event != null && event.eventToken != null) {
            trackedTokens.add(event.eventToken);
        }
    }

    /** The event tokens tracked so far, oldest first. */
    public static List<String> getTrackedTokens() {
        synchronized (trackedTokens) {
            return new ArrayList<>(trackedTokens);
        }
    }
}
