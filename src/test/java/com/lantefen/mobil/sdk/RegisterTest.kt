package com.lantefen.mobil.sdk

import android.content.DialogInterface
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.lantefen.mobil.AppRule
import com.lantefen.mobil.R
import com.lantefen.mobil.TestSupport.idleUntil
import com.lantefen.mobil.TestSupport.server
import com.lantefen.mobil.bexflowsdk.ui.ac.RG
import com.lantefen.mobil.bexflowsdk.ui.activity.OtpActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** A new user registers from the login screen, accepts the terms, adds a bank card and pays the ticket with its SMS code. */
@RunWith(RobolectricTestRunner::class)
class RegisterTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun registerAddCardAndPay() {
        val listener = Recorder()
        val (login, _) = startFlow(listener, "30.00")
        login.click(R.id.appbtn_register)
        val (rg, rgIntent) = opened(login, RG::class.java)
        idleUntil { rg.findViewById<View>(R.id.appedt_user_name) != null }

        rg.type(R.id.appedt_user_name, "zeynep@example.com")
        rg.type(R.id.appedt_password, "Yeni1234")
        rg.type(R.id.appedt_tckn, "10000000214")
        rg.findViewById<EditText>(R.id.appedt_phone)!!.text.append("321234567")
        assertEquals("(532)123 45 67", rg.findViewById<EditText>(R.id.appedt_phone)!!.text.toString())
        val phone = rg.findViewById<EditText>(R.id.appedt_phone)!!
        phone.text.delete(phone.length() - 1, phone.length())
        assertEquals("(532)123 45 6", phone.text.toString())
        phone.text.append("7")
        rg.click(R.id.apptxt_terms_of_service)
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.webview) != null }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val terms = rg.findViewById<CheckBox>(R.id.appcbx_terms_of_service)!!
        idleUntil { terms.isChecked }
        assertTrue(terms.isChecked)
        rg.click(R.id.appcmpbtn_register1)

        idleUntil { rg.findViewById<View>(R.id.tinpedt_first6) != null }
        rg.type(R.id.tinpedt_first6, "540061")
        idleUntil { rg.findViewById<View>(R.id.appcmpbtn_register2)!!.visibility == View.VISIBLE }
        rg.type(R.id.tinpedt_last4, "2222")
        rg.type(R.id.tinpedt_cvc, "654")
        rg.click(R.id.appcmpbtn_register2)

        val (otp, otpIntent) = opened(rg, OtpActivity::class.java)
        otp.type(R.id.appedt_otp_input, "111111")
        returnResult(otp, rg, otpIntent)
        returnResult(rg, login, rgIntent)

        assertEquals(listOf("success"), listener.events)
        assertEquals("1470.00", server.balance("zeynep@example.com", "2222"))
        assertTrue(server.requests().any { it.contains("/bxflow/contracts") })
    }
}
