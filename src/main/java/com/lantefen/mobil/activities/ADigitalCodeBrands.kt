package com.lantefen.mobil.activities

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.DigitalCodeBrandAdapter
import app.adapters.DigitalCodeProductAdapter
import app.listeners2.PositionListener
import app.network.callbacks.ResponseCallback
import app.push.DialogUtils
import app.util.ApiCallHelper
import com.lantefen.mobil.R
import com.lantefen.mobil.core.network.RetroFitManager
import com.lantefen.mobil.core.network.bexdomain.DigitalCodeBrand
import com.lantefen.mobil.core.network.bexdomain.DigitalCodesProduct
import com.lantefen.mobil.core.network.bexrequests.DigitalCodeProductRequest
import com.lantefen.mobil.core.network.bexrequests.DigitalCodeReserveRequest
import com.lantefen.mobil.core.network.bexresponses.DigitalCodeBrandResponse
import com.lantefen.mobil.core.network.bexresponses.DigitalCodeProductResponse
import com.lantefen.mobil.core.network.bexresponses.DigitalCodeReserveResponse
import com.lantefen.mobil.databinding.ActivityDigitalCodeBrandsBinding
import org.koin.android.ext.android.inject
import payment.state.UserStorage
import payment.state.WalletSession

/**
 * Digital codes, opened from the express payment menu with the digitalcode/getBrandList.do
 * response (DCB_RESPONSE_KEY) in the shared bundle. Lists the brands; a brand asks its products
 * (digitalcode/getDigitalProductsOfBrand.do) and lists them under the brand header; a product is
 * reserved (digitalcode/reserveDigitalProduct.do) and the payment of the returned token is opened.
 */
class ADigitalCodeBrands : ABase(), PositionListener, DigitalCodeProductAdapter.OnProductClickListener {

    companion object {
        /** Filled by the caller (DCB_RESPONSE_KEY). */
        @JvmField
        val sharedBundle = Bundle()
    }

    private lateinit var binding: ActivityDigitalCodeBrandsBinding

    val retrofitManager: RetroFitManager by inject()
    val userStorage: UserStorage by inject()
    val walletSession: WalletSession by inject()

    var brands: List<DigitalCodeBrand> = emptyList()

    /** The brand whose products are shown; null while the brand list is shown. */
    var selectedBrand: DigitalCodeBrand? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDigitalCodeBrandsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Without the brand response in the extras the screen closes at once, since it has nothing
        // to list.
        val response = intent.extras?.getParcelable<DigitalCodeBrandResponse>("DCB_RESPONSE_KEY")
        if (response == null) {
            finish()
            return
        }
        // A null brand list from the server shows an empty list instead of failing.
        brands = response.brandList ?: emptyList()
        binding.rvDigitalCodes.layoutManager = LinearLayoutManager(this)
        showBrands()
    }

    private fun showBrands() {
        // A null selectedBrand marks the brand list as shown; onBackPressed and onProductSelected
        // both rely on it.
        selectedBrand = null
        setTitle(R.string.digitalcode_text)
        binding.rvDigitalCodes.adapter = DigitalCodeBrandAdapter(this, brands, this)
    }

    private fun showProducts(brand: DigitalCodeBrand) {
        selectedBrand = brand
        title = brand.title
        binding.rvDigitalCodes.adapter =
            DigitalCodeProductAdapter(this, brand.productList ?: emptyList(), brand, walletSession, this)
    }

    /** A brand row was tapped: its products are asked. */
    override fun onPositionChanged(position: Int) {
        // The position indexes the same brands list that showBrands gave the brand adapter.
        val brand = brands[position]
        showProgress()
        val request = DigitalCodeProductRequest(userStorage.userId, brand.companyId, brand.brandId)
        ApiCallHelper.subscribeWithCallbacks(
            retrofitManager.requestDigitalCodeProductList(userStorage.sessionToken, request), this,
            object : ResponseCallback<DigitalCodeProductResponse> {
                override fun onSuccess(response: DigitalCodeProductResponse) {
                    hideProgress()
                    // When the response carries no brand, the tapped brand is shown with its own
                    // product list, which may be null and then shows empty.
                    showProducts(response.brand ?: brand)
                }

                override fun onError(response: DigitalCodeProductResponse?, code: String?, message: String?) {
                    hideProgress()
                    DialogUtils.showErrorAlert(this@ADigitalCodeBrands, message, false)
                }
            })
    }

    /**
     * A product's select button or row: the product is reserved and the payment of its token is
     * opened in the app (not verified, no QR or link data, mode 2), as PaymentLauncher does.
     */
    override fun onProductSelected(product: DigitalCodesProduct) {
        // A product tap with no selected brand is ignored, because the request needs the brand's
        // company and brand ids.
        val brand = selectedBrand ?: return
        showProgress()
        val request = DigitalCodeReserveRequest(userStorage.userId, brand.companyId, product.productId, brand.brandId)
        ApiCallHelper.subscribeWithCallbacks(
            retrofitManager.requestReserveDigitalCodeProduct(userStorage.sessionToken, request), this,
            object : ResponseCallback<DigitalCodeReserveResponse> {
                override fun onSuccess(response: DigitalCodeReserveResponse) {
                    hideProgress()
                    // A missing token is passed on as an empty title. Reference and wallet config
                    // are cleared so nothing from an earlier payment reaches this one.
                    walletSession.title = response.token ?: ""
                    walletSession.reference = ""
                    walletSession.walletConfig = null
                    walletSession.isVerified = false
                    walletSession.retryCount = 2
                    APayment.setLaunchFlag(true)
                    APayment.start(this@ADigitalCodeBrands, 7)
                }

                override fun onError(response: DigitalCodeReserveResponse?, code: String?, message: String?) {
                    hideProgress()
                    DialogUtils.showErrorAlert(this@ADigitalCodeBrands, message, false)
                }
            })
    }

    /** Back from the products goes to the brand list. */
    override fun onBackPressed() {
        // While products are shown, back returns to the brand list without leaving the screen.
        if (selectedBrand != null) {
            showBrands()
            return
        }
        super.onBackPressed()
    }
}
