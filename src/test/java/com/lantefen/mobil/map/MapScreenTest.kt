package com.lantefen.mobil.map

import androidx.recyclerview.widget.RecyclerView
import bottomsheet.MapBottomSheetFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.lantefen.mobil.AppRule
import com.lantefen.mobil.R
import com.lantefen.mobil.core.network.bexdomain.MapModel
import com.lantefen.mobil.TestSupport.idleUntil
import com.lantefen.mobil.TestSupport.server
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The nearest-ATM map on Google Maps: the area's ATMs and branches from the map API, tabs, the detail sheet and directions. */
@RunWith(RobolectricTestRunner::class)
class MapScreenTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun showsAreaAtmsAndBranchesAndHandsDirectionsOn() {
        val screen = openMapWithBanks()
        val fake = FakeGoogleMap()
        screen.onMapReady(fake.map)
        // The camera stops over Istanbul (area 2): its two ATMs, not Ankara's
        fake.map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(41.01, 29.02), 11f))
        idleUntil { fake.shown.isNotEmpty() }
        assertEquals(2, fake.shown.size)
        assertTrue(server.requests().any { it.contains("/atmList") })
        // a marker without its bank's logo falls back to the style's icon, which the code names by number
        assertEquals("ic_map_marker", screen.resources.getResourceEntryName(cluster.ClusterStyle.ClusterStyleBuilder(screen).build().clusterIconResId))

        screen.binding.mapTabLayout.getTabAt(1)!!.select()
        idleUntil { fake.shown.size == 1 }
        assertTrue(server.requests().any { it.contains("/branchList") })

        fake.click(fake.shown.single())
        idleUntil { (screen.supportFragmentManager.findFragmentByTag("MapBottomSheetFragment")?.view?.findViewById<RecyclerView>(R.id.map_sheet_list)?.childCount ?: 0) > 0 }
        val sheet = screen.supportFragmentManager.findFragmentByTag("MapBottomSheetFragment") as MapBottomSheetFragment
        val row = sheet.requireView().findViewById<RecyclerView>(R.id.map_sheet_list)!!.getChildAt(0)
        assertEquals("Moda Cad. No:3", row.findViewById<android.widget.TextView>(R.id.bank_address)!!.text.toString())
        row.findViewById<android.view.View>(R.id.main_map_direction)!!.performClick()
        assertEquals("google.navigation:q=40.984,29.026", shadowOf(screen).nextStartedActivity.data.toString())
    }

    /** Without location the camera's stops still show the area's markers; a view across the 180° meridian keeps its own. */
    @Test
    fun markersWithoutLocationAndAcrossTheDateLine() {
        val screen = openMapWithBanks(located = false)
        val fake = FakeGoogleMap()
        screen.onMapReady(fake.map)
        fake.map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(41.01, 29.02), 11f))
        idleUntil { fake.shown.isNotEmpty() }
        assertEquals(2, fake.shown.size)

        val fiji = FakeGoogleMap().apply { target = LatLng(-17.8, 179.99); zoom = 11f }
        val atm = MapModel(mLatitude = "-17.8", mLongitude = "179.95")
        assertEquals(1, clustering.ClusterManager<MapModel>(screen, fiji.map).ClusterTask(listOf(atm)).doInBackground().size)
    }
}
