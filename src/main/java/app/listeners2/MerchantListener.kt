/*
 * Callback contract that reports which MerchantSTKInfo entry was selected.
 */
package app.listeners2

import com.lantefen.mobil.core.network.bexdomain.MerchantSTKInfo

interface MerchantListener {
    fun onMerchantSelected(merchantSTKInfo: MerchantSTKInfo)
}
