package app.adapters2

import android.view.View
import app.adapters.BankMapAdapter
import com.lantefen.mobil.core.network.bexdomain.MapModel

/** Directions to the row's service point in the main map app (Google Maps or Petal Maps). */
class MapDirectionClickListener(private val listener: BankMapAdapter.MapActionListener, private val model: MapModel) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Only the coordinates are handed over; the listener decides how directions open.
        listener.onMainMapDirection(model.latitude, model.longitude)
    }
}
