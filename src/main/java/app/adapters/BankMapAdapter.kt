/*
 * Shows one card per service point, pairing each point with the first bank in shownBanks whose id
 * equals the point's bankId. Binding sets the address, the bank name, a logo read from the app's
 * private files and which map app the main direction button names. Click handlers are built for
 * each bind around the bound point, so every tap reaches listener with that row's data. The choice
 * between Google and Petal maps is cached in AppConstants.value, so it is worked out once and then
 * shared by later binds.
 */
package app.adapters

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lantefen.mobil.core.network.bexdomain.BankIcon
import com.lantefen.mobil.core.network.bexdomain.MapModel
import com.google.android.gms.common.GoogleApiAvailability
import com.huawei.hms.api.HuaweiApiAvailability
import java.io.FileInputStream
import app.adapters2.MapDirectionClickListener
import app.adapters2.MapYandexClickListener
import app.adapters2.MapShareClickListener
import app.adapters2.NaviHolder
import app.databinding.BankMapBinding
import app.support.AppConstants as MobileServices
import app.util.ViewUtils

class BankMapAdapter(
    private val context: Context?,
    private val shownBanks: ArrayList<BankIcon>,
    private val servicePointList: ArrayList<MapModel?>,
    private val listener: MapActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One row per entry, null entries included; a null entry or one whose bankId matches no shown
     * bank gets nothing bound.
     */
    override fun getItemCount(): Int = servicePointList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as NaviHolder
        // Only the first bank with a matching id is used when shownBanks holds duplicates.
        val matchedBank = shownBanks.firstOrNull { bank ->
            val model = servicePointList[position]
            model != null && bank.id == model.bankId
        }
        if (matchedBank != null) {
            // Cannot be null here, because the predicate above only matches a non-null model.
            val mapModel = servicePointList[position]!!
            val binding = viewHolder.binding
            val yandexDirection = binding.yandexDirection
            val mainMapDirection = binding.mainMapDirection
            val bankLogo = binding.bankLogo
            val shareButton = binding.shareButton
            val mainMapText = binding.mainMapText
            val yandexText = binding.yandexText
            val bankAddress = binding.bankAddress
            val bankName = binding.bankName

            // The row-level and text-level views for the second direction button both follow the
            // same isNaviInstalled result.
            if (NaviHolder.isNaviInstalled(context)) {
                ViewUtils.show(yandexDirection)
            } else {
                ViewUtils.hide(yandexDirection)
            }
            if (NaviHolder.isNaviInstalled(context)) {
                ViewUtils.show(yandexText)
            } else {
                ViewUtils.hide(yandexText)
            }

            // Petal Maps is used only when Huawei services are present and Google Play services are not.
            val useGoogleMaps: Boolean
            // Below API 26 the availability checks are skipped and Google is always chosen.
            if (Build.VERSION.SDK_INT >= 26) {
                try {
                    // 0 means not yet decided, -1 Petal Map, 1 Google; both availability calls
                    // return 0 when their services are usable, so HMS 0 with GMS 2 gives -1.
                    if (MobileServices.value == 0) {
                        MobileServices.value =
                            if (HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) == 0 &&
                                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) != 0
                            ) -1 else 1
                    }
                } catch (e: Exception) {
                    // Any failure while probing either service falls back to Google and is cached
                    // like a normal answer.
                    MobileServices.value = 1
                }
                useGoogleMaps = MobileServices.value != -1
            } else {
                useGoogleMaps = true
            }
            if (useGoogleMaps) {
                mainMapText.text = "Google"
                mainMapDirection.setImageResource(2131231029)
            } else {
                mainMapText.text = "Petal Map"
                mainMapDirection.setImageResource(2131231101)
            }

            bankAddress.text = mapModel.address

            // Bank id 7 reads the private file "logo_7".
            val fileName = "logo_${matchedBank.id}"
            var bitmap: Bitmap? = null
            var stream: FileInputStream? = null
            try {
                stream = context?.openFileInput(fileName)
                bitmap = BitmapFactory.decodeStream(stream)
            } catch (e: Exception) {
                // A missing logo file leaves the bank logo empty.
            } finally {
                // Closed in finally so the stream is released whether decoding succeeded or threw.
                stream?.close()
            }
            // A null bitmap clears any logo left from a recycled row.
            bankLogo.setImageBitmap(bitmap)
            bankName.text = matchedBank.name

            mainMapDirection.setOnClickListener(MapDirectionClickListener(listener, mapModel))
            yandexDirection.setOnClickListener(MapYandexClickListener(listener, mapModel))
            // Only the share action also receives the matched bank.
            shareButton.setOnClickListener(MapShareClickListener(listener, matchedBank, mapModel))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated without attaching, since RecyclerView adds the item view itself.
        val binding = BankMapBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NaviHolder(binding)
    }

    interface MapActionListener {
        fun onMainMapDirection(lat: Double, lng: Double)
        fun onYandexDirection(lat: Double, lng: Double)
        fun onShareRequested(bankName: String, mapModel: MapModel)
    }
}
