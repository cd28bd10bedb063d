package app.adapters2

import android.view.View
import app.adapters.BankMapAdapter
import com.lantefen.mobil.core.network.bexdomain.MapModel

/** Directions to the row's service point in Yandex Navigator. */
class MapYandexClickListener(private val listener: BankMapAdapter.MapActionListener, private val model: MapModel) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Same coordinates as the main-map button; only the listener method differs.
        listener.onYandexDirection(model.latitude, model.longitude)
    }
}
