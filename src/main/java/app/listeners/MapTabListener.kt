package app.listeners

import com.lantefen.mobil.activities.AMap
import com.google.android.material.tabs.TabLayout

class MapTabListener(@JvmField val map: AMap) : TabLayout.d_2 {
    override fun d(tab: TabLayout.g_2?) {
        // no-op
    }

    /**
     * A null tab selects index 0.
     */
    override fun i(tab: TabLayout.g_2?) {
        map.selectTab(tab?.d ?: 0)
    }

    override fun n(tab: TabLayout.g_2?) {
        // no-op
    }
}
