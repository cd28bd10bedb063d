package app.oblanex;

import com.google.android.play.core.assetpacks.AssetPackState;

import java.util.Map;

/**
 * Snapshot of asset pack states together with a total size.
 */
public abstract class PackStateSnapshot {

    /**
     * Keyed by pack name; totalSize is reported separately from the per-pack states.
     */
    public abstract Map<String, AssetPackState> packStates();

    public abstract long totalSize();
}
