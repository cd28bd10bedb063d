/*
 * Reloads AMapHMS data for the current camera centre whenever a tab is selected, passing the tab's
 * position.
 */
package app.listeners

import com.lantefen.mobil.activities.AMapHMS
import com.google.android.material.tabs.TabLayout

class HmsTabSelectedListener(private val hms: AMapHMS) : TabLayout.OnTabSelectedListener {

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabSelected(tab: TabLayout.Tab?) {

        // A null tab counts as position 0.
        val index = tab?.position ?: 0
        hms.loadForCameraCenter(index)

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

}
