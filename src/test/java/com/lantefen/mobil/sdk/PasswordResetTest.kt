package com.lantefen.mobil.sdk

import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.lantefen.mobil.AppRule
import com.lantefen.mobil.R
import com.lantefen.mobil.TestSupport.idleUntil
import com.lantefen.mobil.TestSupport.server
import com.lantefen.mobil.bexflowsdk.ui.ac.PS
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** From the login screen the user resets the password: user name, the phone, then the SMS code and the new password. */
@RunWith(RobolectricTestRunner::class)
class PasswordResetTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun resetByPhoneSetsTheNewPassword() {
        val (login, _) = startFlow(Recorder(), "40.00")
        login.type(R.id.appedt_user_name, "ayse@example.com")
        login.click(R.id.appbtn_forgot_password)
        val (reset, resetIntent) = opened(login, PS::class.java)

        assertEquals("ayse@example.com", reset.findViewById<EditText>(R.id.appedt_user_name)!!.text.toString())
        reset.click(R.id.appcmpbtn_continue1)
        idleUntil { reset.findViewById<android.view.View>(R.id.appcmpbtn_continue2) != null }
        reset.click(R.id.appcmpbtn_continue2)
        idleUntil { reset.findViewById<android.view.View>(R.id.appcmpbtn_continue3) != null }

        reset.click(R.id.appcmpbtn_continue3)
        assertEquals(reset.getString(R.string.bxflow_validator_message_non_valid_otp), reset.findViewById<TextInputLayout>(R.id.txtinp_code)!!.error)
        reset.type(R.id.appedt_code, "123456")
        reset.type(R.id.appedt_tckn, "10000000146")
        reset.type(R.id.appedt_new_pass, "Yeni5678")
        reset.click(R.id.appcmpbtn_continue3)
        returnResult(reset, login, resetIntent)

        assertEquals("Yeni5678", server.userByName("ayse")!!.get("password").asString)
        assertEquals("ayse@example.com", login.findViewById<EditText>(R.id.appedt_user_name)!!.text.toString())
        assertTrue(server.requests().any { it.startsWith("POST /app/mobile/bxflow/password/phone") })
    }
}
