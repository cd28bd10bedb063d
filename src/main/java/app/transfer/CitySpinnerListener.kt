package app.transfer

import android.util.Log
import com.lantefen.mobil.core.network.bexrequests.CityListRequest
import com.lantefen.mobil.views.BEXSpinner
import app.util.ApiCallHelper

/**
 * İl spinner seçim dinleyicisi.
 *
 * İl seçilince İlçe listesini getirir ve İlçe spinner'ını günceller.
 *
 * @param fragment Listener'ın bağlı olduğu AddressEntryFragment referansı
 *
 * @see app.transfer.AddressEntryFragment
 * @see app.transfer.CountySpinnerListener
 * @see app.transfer.CountyCallback
 */
internal class CitySpinnerListener(
    /** Listener'ın bağlı olduğu fragment referansı. */
    private val fragment: AddressEntryFragment
) : BEXSpinner.OnItemChosenListener {

    /**
     * Il secildiginde cagrilir.
     * Il ID'sini kaydeder ve sonrasinda o ile ait ilce listesini ister.
     *
     * @param position Secilen spinner item'inin pozisyonu (-1 = hicbirsey secilmedi)
     */
    override fun onItemChosen(position: Int) {
        // Ilce spinner'ini disable et (yeni liste yuklenecek)
        val binding = fragment.binding
        // The county list belongs to the previous city until the new request returns, so it stays
        // disabled.
        binding.ilceSpinner.isEnabled = false

        // Secim sonrasi degerleri resetle
        fragment.cityId = 0
        // Both ids are zeroed before the early return, so a cleared or unloaded selection leaves
        // no stale city or county id.
        fragment.countyId = 0

        // The county spinner is reset before the guard below, so its old choice is dropped even
        // when no city is chosen.
        binding.ilceSpinner.setInitialSelection(true)

        // Secim yapilmamissa veya liste yuklenmemisse cik
        if (fragment.cityListResponse == null || position == -1) {
            // Position -1 means nothing is chosen; the list index below would fail on it.
            return
        }

        // Secilen ilin ID'sini al
        val selectedCityId = fragment.cityListResponse!!.cityList!![position].id!!
        // A non-numeric id is logged and stored as 0, the same value as "no city".
        fragment.cityId = try {
            selectedCityId.toInt()
        } catch (exception: NumberFormatException) {
            Log.e("FragmentEntryAddress", exception.message!!)
            0
        }

        val selectedCityName = fragment.cityListResponse!!
            .cityList!![position]
            .name!!

        // Varsayilan ilce secimi
        var countyIdStr = "-1"
        // In edit mode, or when a saved address exists, the saved county id is passed on so the
        // callback can preselect it. Otherwise "-1" means no preselection.
        if (fragment.editMode || fragment.addressDetail != null) {
            val addressDetail = fragment.addressDetail
            countyIdStr = addressDetail!!.countyId.toString() + ""
        }

        // On the first city load the progress is hidden here, before the county request starts.
        if (fragment.firstCityLoad) {
            fragment.hideProgress()
        }

        // Ilceleri getir
        val listener = CountyCallback(fragment, countyIdStr)
        // The county list is requested by city name, not by id.
        val responseObservable = fragment.apiManager.requestCountyList(
            fragment.session.sessionToken,
            CityListRequest(
                fragment.session.userId,
                selectedCityName
            )
        )

        ApiCallHelper.subscribeWithCallbacks(
            responseObservable,
            fragment.context,
            listener
        )
    }
}
