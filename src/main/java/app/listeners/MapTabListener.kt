/*
 * Forwards tab selections to the map's selectTab by tab position, with a null tab mapped to 0;
 * reselect and unselect are ignored.
 */
package app.listeners

import com.lantefen.mobil.activities.AMap
import com.google.android.material.tabs.TabLayout

class MapTabListener(@JvmField val map: AMap) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {
        // no-op
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        map.selectTab(tab?.position ?: 0)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // no-op
    }
}
