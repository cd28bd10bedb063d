package com.lantefen.mobil.others

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.lantefen.mobil.AppRule
import com.lantefen.mobil.R
import com.lantefen.mobil.TestSupport.idleUntil
import com.lantefen.mobil.TestSupport.server
import com.lantefen.mobil.activities.ACampaignDetails
import com.lantefen.mobil.activities.ACampaigns
import com.lantefen.mobil.activities.ALogin
import com.lantefen.mobil.others.OthersScreens.clickRow
import com.lantefen.mobil.others.OthersScreens.dashboard
import com.lantefen.mobil.others.OthersScreens.waitFor
import android.content.Intent
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.transfer.CampaignDetailsFragment
import org.robolectric.fakes.RoboMenuItem
import com.lantefen.mobil.others.OthersScreens.sent
import org.junit.Assert.assertEquals
import android.webkit.WebView
import com.lantefen.mobil.activities.APayment
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import app.adapters.CampaignAdapter
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Campaigns: the public list from the login screen and a campaign's detail. */
@RunWith(RobolectricTestRunner::class)
class CampaignsTest {

    @get:Rule
    val app = AppRule()

    /** Clicks campaign row [position] on [host] and opens the detail screen that it starts. */
    private fun openDetail(host: Activity, position: Int): ACampaignDetails {
        clickRow(host.window.decorView, R.id.campaign_list, position)
        idleUntil { shadowOf(host).peekNextStartedActivity() != null }
        val next = shadowOf(host).nextStartedActivity
        assertEquals(ACampaignDetails::class.java.name, next.component?.className)
        return Robolectric.buildActivity(ACampaignDetails::class.java, next).setup().get()
    }

    private fun title(a: Activity) = a.findViewById<TextView>(R.id.apptv_campaign_details_title)!!.text.toString()

    @Test
    fun publicDetailFromLogin() {
        server.port()
        val login = Robolectric.buildActivity(ALogin::class.java).setup().get()
        login.findViewById<View>(R.id.campaigns_button)!!.performClick()
        idleUntil { shadowOf(login).peekNextStartedActivity() != null }
        val listIntent = shadowOf(login).nextStartedActivity
        assertEquals(ACampaigns::class.java.name, listIntent.component?.className)
        val campaigns = Robolectric.buildActivity(ACampaigns::class.java, listIntent).setup().get()

        val details = openDetail(campaigns, 0)
        assertEquals("Markette %10 indirim", title(details))
        assertEquals(1, sent("pub/campaignDetail.do").size)
    }

    @Test
    fun signedInListSearchDetailAndShare() {
        val dash = dashboard(0)
        waitFor { dash.getCurrentFragment() is CampaignDetailsFragment && dash.getCurrentFragment()?.view != null }
        val list = dash.findViewById<RecyclerView>(R.id.campaign_list)!!
        val all = list.adapter!!.itemCount
        dash.findViewById<EditText>(R.id.campaign_search)!!.setText("puan")
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(true, all > 1)

        val details = openDetail(dash, 0)
        assertEquals("Akaryakıtta 50 TL puan", title(details))
        assertEquals(1, sent("user/campaignDetail.do").size)

        details.onOptionsItemSelected(RoboMenuItem(R.id.action_share_camp))
        val chooser = shadowOf(details).nextStartedActivity
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertEquals(true, text.startsWith("Akaryakıt - PayWallet\n"))

        // a row bound again to a campaign without an image drops the earlier campaign's picture
        val adapter = list.adapter as CampaignAdapter
        val campaign = adapter.campaigns[0]
        adapter.campaigns = listOf(campaign.copy(imageUrl = "android.resource://${dash.packageName}/${R.drawable.add_card}"), campaign.copy(imageUrl = ""))
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0) as CampaignAdapter.CampaignHolder
        adapter.onBindViewHolder(row, 0)
        idleUntil { row.image.drawable != null }
        adapter.onBindViewHolder(row, 1)
        assertNull(row.image.drawable)
    }

    @Test
    fun payByLinkOpensTheCheckoutOnTheCampaignsMerchant() {
        val dash = dashboard(0)
        waitFor { dash.getCurrentFragment() is CampaignDetailsFragment && dash.getCurrentFragment()?.view != null }
        val details = openDetail(dash, 0)
        assertEquals("Markette %10 indirim", title(details))
        // the user taps the pay-by link of the campaign's text
        val web = details.findViewById<WebView>(R.id.wv_campaign_details_text)!!
        val link = Regex("href=\"([^\"]+)\"").find(shadowOf(web).lastLoadDataWithBaseURL.data)!!.groupValues[1]
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, link)

        idleUntil { shadowOf(details).peekNextStartedActivityForResult() != null }
        val started = shadowOf(details).nextStartedActivityForResult
        assertEquals(APayment::class.java.name, started.intent.component?.className)
        assertEquals(7, started.requestCode)
        val payment = Robolectric.buildActivity(APayment::class.java, started.intent).setup().get()
        idleUntil { payment.verifyResponse != null }
        assertEquals("M1001", payment.merchantId)
        assertEquals("Örnek Market için 75.00 TL ödeme", payment.binding.paymentMessageText.text.toString())
        assertTrue(server.requests().any { it.contains("merchants/M1001/qrEnabled.do") })
    }
}
