package com.lantefen.mobil.express

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lantefen.mobil.AppRule
import com.lantefen.mobil.R
import com.lantefen.mobil.TestSupport.idleUntil
import com.lantefen.mobil.TestSupport.server
import com.lantefen.mobil.activities.ADigitalCodeBrands
import com.lantefen.mobil.activities.APayment
import com.lantefen.mobil.payment.Checkout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Digital codes: brands, a brand's products, a product reserved and paid through the checkout; the code comes with the payment. */
@RunWith(RobolectricTestRunner::class)
class DigitalCodeTest {

    @get:Rule
    val app = AppRule()

    private fun RecyclerView.row(position: Int): View {
        // Measuring and laying out on a 1000×3000 area binds the rows; before that there is no
        // view holder to find.
        measure(0, 0); layout(0, 0, 1000, 3000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun productIsReservedAndPaid() {
        val brands = ExpressScreens.openMenu(1, ADigitalCodeBrands::class.java)
        val list = brands.findViewById<RecyclerView>(R.id.rv_digital_codes)!!
        // The stub server has two brands.
        assertEquals(2, list.adapter!!.itemCount)

        list.row(0).performClick() // Oyun Kodu
        // Tapping a brand loads its products asynchronously.
        idleUntil { brands.selectedBrand != null }
        assertEquals(3, list.adapter!!.itemCount) // the brand header and its two products
        list.row(1).findViewById<View>(R.id.btn_buy)!!.performClick() // 100 Kredi, 50.00

        val payment = ExpressScreens.next(brands, APayment::class.java)
        idleUntil { payment.verifyResponse != null }
        assertEquals("Dijital Kod Mağazası", payment.verifyResponse!!.merchantName)
        Checkout.payWithOtp(payment)

        // Product DP101 was reserved on the server before the payment.
        assertTrue(server.requests().any { it.contains("reserveDigitalProduct.do") && it.contains("DP101") })
        // The 50.00 product is paid from account 7890: 2500.00 − 50.00 = 2450.00.
        assertEquals("2450.00", server.balance("ayse", "7890"))
        val paid = server.userByName("ayse").getAsJsonArray("history").last().asJsonObject.getAsJsonObject("info")
        // The code comes with the last history entry, as three groups of four digits.
        assertTrue(paid.get("digitalCode").asString.matches(Regex("\\d{4}-\\d{4}-\\d{4}")))
    }
}
