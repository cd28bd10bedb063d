package com.lantefen.mobil.others

import android.Manifest
import android.content.Context
import android.location.LocationManager
import org.robolectric.RuntimeEnvironment
import com.lantefen.mobil.AppRule
import com.lantefen.mobil.R
import com.lantefen.mobil.TestSupport.idleUntil
import com.lantefen.mobil.activities.AMap
import com.lantefen.mobil.activities.AMapHMS
import com.lantefen.mobil.others.OthersScreens.othersRow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.widget.TextView

/** The others menu: the nearest-ATM entry hands on to the map; logout asks for confirmation. */
@RunWith(RobolectricTestRunner::class)
class OthersMenuTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun nearestAtmOpensMap() {
        val ctx = RuntimeEnvironment.getApplication()
        // Permissions are granted and both providers enabled before the row is clicked, so nothing
        // stands between the row and the map.
        shadowOf(ctx).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = ctx.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)

        val dash = othersRow(2)

        val next = shadowOf(dash).nextStartedActivity.component?.className
        // Either of the two map screens passes.
        assertTrue(next == AMap::class.java.name || next == AMapHMS::class.java.name)
    }

    @Test
    fun logoutAsksConfirmation() {
        // Row 5 is logout.
        val dash = othersRow(5)
        // The dialog shows after pending main-looper work, so its message is read only once it is
        // showing.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }

        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!
        assertEquals(dash.getString(R.string.warning_question_leave), message.text.toString())
    }
}
