package com.lantefen.mobil.map

import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.Marker
import com.lantefen.mobil.AppRule
import com.lantefen.mobil.TestSupport.idleUntil
import com.lantefen.mobil.TestSupport.server
import com.lantefen.mobil.activities.AMapHMS
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The nearest-ATM map on Huawei maps: with no location fix it opens on the default position and shows that area's ATMs. */
@RunWith(RobolectricTestRunner::class)
class MapHmsTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun defaultPositionShowsAreaAtms() {
        val screen = openMap(AMapHMS::class.java)
        idleUntil { server.requests().any { it.contains("/atmList") } }
        assertEquals(41.0770955, screen.map!!.cameraPosition.target.latitude, 1e-6)

        // Zoomed out over the same area, its two ATMs are in view
        screen.map!!.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(41.01, 29.02), 11f))
        idleUntil { markers(screen.map).size == 2 }
        assertEquals(2, markers(screen.map).size)
    }

    /** Without location the camera's stops still show the area's ATMs. */
    @Test
    fun withoutLocationCameraStopsShowAtms() {
        val screen = openMap(AMapHMS::class.java, located = false)
        screen.map!!.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(41.01, 29.02), 11f))
        idleUntil { markers(screen.map).size == 2 }
        assertEquals(2, markers(screen.map).size)
    }

    /** The markers on the map stand-in, which draws nothing and keeps them in memory. */
    @Suppress("UNCHECKED_CAST")
    private fun markers(map: HuaweiMap?): List<Marker> =
        map?.let { m -> HuaweiMap::class.java.getDeclaredField("markers").apply { isAccessible = true }.get(m) as List<Marker> } ?: emptyList()
}
