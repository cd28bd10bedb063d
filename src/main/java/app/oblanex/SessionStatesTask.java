/*
 * Turns session-state bundles into a list of g() values for the bundles whose checked pack has an
 * active h() value, and completes the task with that list. Each bundle's "pack_names" are mapped
 * to AssetPackState.e values, built with the manager's listener and the shared StringUtils2
 * instance. The map is wrapped with the bundle's total_bytes_to_download in an AssetPackStates
 * object. Only one pack per bundle is then inspected.
 */
package app.oblanex;

import android.os.Bundle;

import com.google.android.play.core.assetpacks.AssetPackState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import text.StringUtils2;

public final class SessionStatesTask extends ChunkCallback<List<String>> {
    /**
     * Kept as its own field so onGetSessionStates can reach manager.listener for every bundle.
     */
    public final SplitSessionManager manager;

    public SessionStatesTask(SplitSessionManager manager, tasks.TaskCallback callback) {
        super(manager, callback);
        this.manager = manager;
    }

    @Override
    public final void onGetSessionStates(ArrayList list) {
        super.onGetSessionStates(list);
        ArrayList activePacks = new ArrayList();
        // Bundles are handled in list order, so the result follows the bundle order. An empty list
        // completes the task with an empty result.
        for (Bundle bundle : (ArrayList<Bundle>) list) {
            CitySpinnerListener systemAssetPackChecker = this.manager.listener;
            ArrayList extraPacks = new ArrayList();
            StringUtils2 stringUtils2 = StringUtils2.instance;
            List<String> stringArrayList = bundle.getStringArrayList("pack_names");
            HashMap packStates = new HashMap();
            for (String packName : stringArrayList) {
                packStates.put(packName, AssetPackState.e(bundle, packName, systemAssetPackChecker, stringUtils2));
            }
            for (String extraPack : (ArrayList<String>) extraPacks) {
                packStates.put(extraPack, AssetPackState.d(extraPack, 4, 0, 0L, 0L, 0.0d, 1, ""));
            }
            AssetPackStates assetPackStates = new AssetPackStates(bundle.getLong("total_bytes_to_download"), packStates);
            // The pack checked is the first one the HashMap iterator yields. With several packs,
            // that follows hash order, not the order of pack_names.
            AssetPackState firstPack = (AssetPackState) assetPackStates.packStates.values().iterator().next();
            if (firstPack == null) {
                SplitSessionManager.logger.log(6, "onGetSessionStates: Bundle contained no pack.", new Object[0]);
            }
            int status = firstPack.h();
            // h() values 1, 2, 3 and 7 count as active; any other value leaves the bundle out of
            // the result.
            boolean active = status == 1 || status == 7 || status == 2 || status == 3;
            if (active) {
                activePacks.add(firstPack.g());
            }
        }
        callback.setResult(activePacks);
    }
}
