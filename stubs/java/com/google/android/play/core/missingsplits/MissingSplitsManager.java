// Stand-in for Play Core's MissingSplitsManager (com.google.android.play:core, not served here).
package com.google.android.play.core.missingsplits;

public interface MissingSplitsManager {
    /** True when the app declares required splits and some of them are not installed. */
    boolean isMissingRequiredSplits();
}
