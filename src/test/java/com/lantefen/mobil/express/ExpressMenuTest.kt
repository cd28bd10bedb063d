package com.lantefen.mobil.express

import android.widget.TextView
import com.lantefen.mobil.AppRule
import com.lantefen.mobil.R
import com.lantefen.mobil.TestSupport.server
import com.lantefen.mobil.activities.ACodePayment
import com.lantefen.mobil.activities.AExpressPaymentInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The express payment tab lists the server's menus; a menu's info screen starts its payment from its button. */
@RunWith(RobolectricTestRunner::class)
class ExpressMenuTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun menuInfoScreenStartsCodePayment() {
        val dashboard = ExpressScreens.expressTab()
        // The stub server lists three menus.
        assertEquals(3, ExpressScreens.menuList(dashboard)!!.adapter!!.itemCount)
        assertEquals("Kasada Öde", ExpressScreens.row(dashboard, 0, R.id.card_title).let { (it as TextView).text.toString() })

        ExpressScreens.row(dashboard, 0, R.id.info_btn).performClick()
        val info = ExpressScreens.next(dashboard, AExpressPaymentInfo::class.java)
        assertEquals("Kasada Öde", info.title.toString())
        // The info screen's button starts the payment of the same menu.
        info.findViewById<android.view.View>(R.id.btn_express_pay)!!.performClick()

        val code = ExpressScreens.next(info, ACodePayment::class.java)
        val shown = code.findViewById<TextView>(R.id.code_text)!!.text.toString()
        assertTrue(server.requests().any { it.contains("paymentMenu/getPaymentMenuList.do") })
        // The shown code is the eight-digit one from createPaymentCode.
        assertTrue(shown.matches(Regex("\\d{8}")))
        assertTrue(server.requests().any { it.contains("paymentCode/createPaymentCode.do") })
    }
}
