package app.adapters2

import android.view.View
import app.adapters.BankMapAdapter
import com.lantefen.mobil.core.network.bexdomain.BankIcon
import com.lantefen.mobil.core.network.bexdomain.MapModel

/** Shares the row's service point under its bank's name. */
class MapShareClickListener(
    private val listener: BankMapAdapter.MapActionListener,
    private val bank: BankIcon,
    private val model: MapModel
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A bank without a name is shared under an empty name rather than null.
        listener.onShareRequested(bank.name ?: "", model)
    }
}
