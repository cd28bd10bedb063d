package app.adapters2

import app.adapters.MerchantAdapter.OnMerchantClickListener
import com.lantefen.mobil.core.network.bexdomain.MerchantSTKInfo
import app.actions.BaseAction

class MerchantClickAction(val l: OnMerchantClickListener,
                          val info: MerchantSTKInfo) : BaseAction(){
    override fun run() {
        l.onMerchantSelected(info)
    }
}
