package com.lantefen.mobil.others

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapters.AddressAdapter
import app.transfer.AddressEntryFragment
import app.transfer.AddressListFragment
import com.google.android.material.textfield.TextInputLayout
import com.lantefen.mobil.AppRule
import com.lantefen.mobil.R
import com.lantefen.mobil.activities.ADashboard
import com.lantefen.mobil.core.network.RetroFitManager
import com.lantefen.mobil.others.OthersScreens.othersRow
import com.lantefen.mobil.others.OthersScreens.sent
import com.lantefen.mobil.others.OthersScreens.waitFor
import com.lantefen.mobil.transfer.TransferScreens.shown
import com.lantefen.mobil.transfer.TransferScreens.tap
import com.lantefen.mobil.transfer.TransferScreens.type
import com.lantefen.mobil.transfer.TransferScreens.waitFor
import com.lantefen.mobil.views.BEXSpinner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.koin.java.KoinJavaComponent.get
import org.robolectric.shadows.ShadowToast
import payment.state.UserStorage

/** Addresses from the others menu: the list, edit through the detail, delete; add with city, county and tax number. */
@RunWith(RobolectricTestRunner::class)
class AddressesTest {

    @get:Rule
    val app = AppRule()

    /** Spinners select as on a device (one onItemSelected, after layout), not at once from Robolectric's shadow. */
    @Before
    fun realSpinners() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
    }

    @After
    fun shadowSpinners() {
        System.clearProperty("robolectric.useRealSpinnerSelection")
    }

    private fun addressList(): ADashboard = othersRow(0).also { it.waitFor(AddressListFragment::class.java) }

    /** The view [id] of address row [position]. */
    private fun ADashboard.row(position: Int, id: Int): View {
        val list = shown<RecyclerView>(R.id.address_list)
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id)!!
    }

    private fun entry(d: ADashboard) = d.getCurrentFragment() as AddressEntryFragment

    /**
     * Opens the entry form from the list's add button and makes it corporate. The form starts with the account's
     * name and phone, which the login's AccountCallback keeps after the blocked completeLogin: kept here as it does.
     */
    private fun newCorporateForm(): ADashboard = addressList().also {
        val user = get<UserStorage>(UserStorage::class.java)
        user.currentAccountModel = get<RetroFitManager>(RetroFitManager::class.java)
            .requestBasicInfo(user.sessionToken, user.userId).blockingFirst().body()!!
        it.tap(R.id.btn_add_new_address)
        it.waitFor(AddressEntryFragment::class.java)
        entry(it).binding.rdBtnKurumsal.isChecked = true
        it.type(R.id.appedt_addr_title, "İş")
        it.type(R.id.appedt_addr_text, "Barbaros Bulvarı No:20")
        it.type(R.id.appedt_addr_company, "Örnek Ltd")
        it.type(R.id.appedt_addr_vergidaire, "Beşiktaş")
    }

    /** Picks row [position] of the picker's drop-down once the picker is laid out (the drop-down's row click selects it). */
    private fun pick(picker: BEXSpinner, position: Int) {
        waitFor { (picker.spinner.adapter?.count ?: 0) > position && !picker.rootView.isLayoutRequested }
        picker.spinner.setSelection(position)
        waitFor { picker.textView.text.toString() == picker.spinner.adapter.getItem(position) }
    }

    @Test
    fun addCorporateAddressWithCityAndCounty() {
        val dash = newCorporateForm()
        val form = entry(dash)
        dash.type(R.id.appedt_addr_vergino, "4839201757")
        pick(form.binding.ilSpinner, 1)
        pick(form.binding.ilceSpinner, 2)
        assertEquals("Beşiktaş", form.binding.ilceSpinner.textView.text.toString())
        assertTrue(sent("address/getCountyList.do").single().contains("İstanbul"))

        dash.tap(R.id.btn_save_address)
        waitFor { dash.getCurrentFragment() is AddressListFragment && sent("address/listAddress.do").size == 2 }
        val body = sent("address/addAddress.do").single()
        assertTrue(body, body.contains("Örnek Ltd") && body.contains("3402") && body.contains("\"K\""))
        assertEquals(listOf("Ev", "İş"), (dash.shown<RecyclerView>(R.id.address_list).adapter as AddressAdapter).addresses.map { it.alias })
    }

    @Test
    fun editAndDeleteAddress() {
        val dash = addressList()
        assertEquals("Ev", (dash.row(0, R.id.address_alias) as TextView).text.toString())

        dash.row(0, R.id.edit_btn).performClick()
        dash.waitFor(AddressEntryFragment::class.java)
        val form = entry(dash)
        waitFor { form.binding.ilceSpinner.textView.text.isNotEmpty() }
        assertTrue(sent("address/getAddressDetail.do").single().contains("\"1\""))
        assertEquals("İstanbul", form.binding.ilSpinner.textView.text.toString())
        assertEquals("Kadıköy", form.binding.ilceSpinner.textView.text.toString())
        dash.type(R.id.appedt_addr_title, "Evim")
        dash.tap(R.id.btn_save_address)
        waitFor { dash.getCurrentFragment() is AddressListFragment && sent("address/listAddress.do").size == 2 }
        assertTrue(sent("address/updateAddress.do").single().let { it.contains("Evim") && it.contains("3401") })
        assertEquals("Evim", (dash.row(0, R.id.address_alias) as TextView).text.toString())

        dash.row(0, R.id.del_btn).performClick()
        waitFor { dash.shown<View>(R.id.rl_empty_addr_view).visibility == View.VISIBLE }
        assertEquals(1, sent("address/deleteAddress.do").size)
    }

    @Test
    fun wrongTaxNumberAndMissingCityAreRefused() {
        val dash = newCorporateForm()
        val taxNumber = dash.shown<TextInputLayout>(R.id.txtinp_addr_vergino)

        dash.type(R.id.appedt_addr_vergino, "483920175")
        dash.tap(R.id.btn_save_address)
        assertEquals(dash.getString(R.string.error_address_vergino), taxNumber.error.toString())

        dash.type(R.id.appedt_addr_vergino, "48392-1757")
        dash.tap(R.id.btn_save_address)
        assertEquals(dash.getString(R.string.error_address_vergino), taxNumber.error.toString())

        dash.type(R.id.appedt_addr_vergino, "4839201758")
        dash.tap(R.id.btn_save_address)
        assertEquals(dash.getString(R.string.error_address_invalid_vergino), taxNumber.error.toString())
        assertEquals(dash.getString(R.string.warning_address_entry), ShadowToast.getTextOfLatestToast())
        assertTrue(entry(dash).binding.ilSpinner.textView.text.isEmpty())
        assertEquals(dash.getString(R.string.error_address_city), entry(dash).binding.ilSpinner.inputLayout.error.toString())
        assertTrue(sent("address/addAddress.do").isEmpty())
    }
}
