package com.lantefen.mobil.map

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import bottomsheet.MapBottomSheetFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.lantefen.mobil.AppRule
import com.lantefen.mobil.R
import com.lantefen.mobil.TestSupport.idleUntil
import com.lantefen.mobil.TestSupport.server
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The map's bank search and filter, and sharing a place from the detail sheet; icons come from the map host setting. */
@RunWith(RobolectricTestRunner::class)
class MapSearchFilterShareTest {

    @get:Rule
    val app = AppRule()

    /** Akbank is searched for and chosen; its one ATM's sheet shares the place. */
    @Test
    fun searchFiltersBanksAndSheetSharesPlace() {
        val screen = openMapWithBanks()
        // The bank icons are fetched from the map host on this machine
        idleUntil { server.requests().any { it.contains("/icons/0046.png") } }
        assertTrue(server.requests().any { it.startsWith("GET /icons/0046.png") })
        val fake = FakeGoogleMap()
        screen.onMapReady(fake.map)
        fake.map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(41.01, 29.02), 11f))
        idleUntil { fake.shown.size == 2 }

        // Search narrows the bank list; choosing Akbank leaves its one ATM
        screen.binding.searchToolbar.toggleSearch(true)
        val banks = screen.findViewById<RecyclerView>(R.id.bankList)!!
        (screen.binding.searchToolbar.searchMenuItem!!.actionView as SearchView).setQuery("akb", false)
        idleUntil { banks.adapter?.itemCount == 2 }
        assertEquals(2, banks.adapter!!.itemCount)
        banks.measure(0, 0); banks.layout(0, 0, 1000, 1000)
        banks.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idleUntil { fake.shown.size == 1 }
        assertEquals(1, fake.shown.size)
        assertEquals("Akbank", screen.binding.bankIconName.text.toString())

        fake.click(fake.shown.single())
        idleUntil { (screen.supportFragmentManager.findFragmentByTag("MapBottomSheetFragment")?.view?.findViewById<RecyclerView>(R.id.map_sheet_list)?.childCount ?: 0) > 0 }
        val sheet = screen.supportFragmentManager.findFragmentByTag("MapBottomSheetFragment") as MapBottomSheetFragment
        val row = sheet.requireView().findViewById<RecyclerView>(R.id.map_sheet_list)!!.getChildAt(0)
        row.findViewById<View>(R.id.share_button)!!.performClick()
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("Akbank\nBarbaros Bulvarı No:20\nhttps://maps.google.com/?q=41.043,29.007",
            chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }
}
