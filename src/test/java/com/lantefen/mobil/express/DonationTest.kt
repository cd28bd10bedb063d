package com.lantefen.mobil.express

import android.Manifest
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lantefen.mobil.AppRule
import com.lantefen.mobil.R
import com.lantefen.mobil.activities.ASTKDonate
import com.lantefen.mobil.activities.ASmileDonate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Donation: the organisations of the server; the smile banner opens the camera screen with them. */
@RunWith(RobolectricTestRunner::class)
class DonationTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun smileBannerOpensCameraScreen() {
        // Camera is granted beforehand, so the smile screen opens without asking for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val donate = ExpressScreens.openMenu(2, ASTKDonate::class.java)
        // The stub server has two organisations.
        assertEquals(2, donate.findViewById<RecyclerView>(R.id.grid_merchantlist)!!.adapter!!.itemCount)
        donate.findViewById<View>(R.id.smile_banner_btn)!!.performClick()

        val smile = ExpressScreens.next(donate, ASmileDonate::class.java)
        // The smile screen receives the same two organisations.
        assertEquals(2, smile.merchantsResponse!!.merchantInfoList!!.size)
        assertTrue(smile.window.decorView.isShown)
    }
}
