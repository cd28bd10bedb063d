package bottomsheet

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BankMapAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lantefen.mobil.R
import com.lantefen.mobil.core.network.bexdomain.BankIcon
import com.lantefen.mobil.core.network.bexdomain.MapModel

/**
 * The details sheet of the map: one row per ATM or branch of the tapped marker, with directions
 * and share handed to other apps by intent.
 */
class MapBottomSheetFragment : BottomSheetDialogFragment(), BankMapAdapter.MapActionListener {

    /**
     * Fragment arguments are kept when the system recreates the fragment, so both lists must stay
     * Parcelable.
     */
    companion object {
        private const val BANK_ICONS_KEY = "bankIcons"
        private const val ITEMS_KEY = "mapItems"

        @JvmStatic
        fun newInstance(bankIcons: ArrayList<BankIcon>, items: ArrayList<MapModel>): MapBottomSheetFragment =
            MapBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(BANK_ICONS_KEY, bankIcons)
                    putParcelableArrayList(ITEMS_KEY, items)
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.map_bottom_sheet, container, false)
        // A missing list becomes empty, so the sheet shows no rows rather than failing.
        val banks = arguments?.getParcelableArrayList<BankIcon>(BANK_ICONS_KEY) ?: arrayListOf()
        val items = ArrayList<MapModel?>(arguments?.getParcelableArrayList<MapModel>(ITEMS_KEY) ?: arrayListOf())
        view.findViewById<RecyclerView>(R.id.map_sheet_list)!!.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = BankMapAdapter(context, banks, items, this@MapBottomSheetFragment)
        }
        return view
    }

    override fun onMainMapDirection(lat: Double, lng: Double) {
        // Kotlin writes a Double with a dot as the decimal separator in any locale, so the URI
        // stays parseable.
        open(Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=$lat,$lng")))
    }

    override fun onYandexDirection(lat: Double, lng: Double) {
        open(Intent(Intent.ACTION_VIEW, Uri.parse("yandexnavi://build_route_on_map?lat_to=$lat&lon_to=$lng")))
    }

    override fun onShareRequested(bankName: String, mapModel: MapModel) {
        // listOfNotNull drops a null address, leaving only the name and the map link, one per
        // line.
        val text = listOfNotNull(bankName, mapModel.address, "https://maps.google.com/?q=${mapModel.latitude},${mapModel.longitude}")
            .joinToString("\n")
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        open(Intent.createChooser(send, bankName))
    }

    /**
     * Every outgoing intent goes through here, so a missing target app is ignored instead of
     * crashing the sheet.
     */
    private fun open(intent: Intent) {
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No app on the device handles this link
        }
    }
}
