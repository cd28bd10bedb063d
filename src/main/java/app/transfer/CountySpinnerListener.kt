package app.transfer

import android.util.Log
import com.lantefen.mobil.views.BEXSpinner

/**
 * İlçe spinner seçim dinleyicisi.
 *
 * İlçe seçilince İlçe ID'sini kaydeder ve başlık fokus gerektiğinde kontrol eder.
 *
 * @param fragment Listener'ın bağlı olduğu AddressEntryFragment referansı
 *
 * @see app.transfer.AddressEntryFragment
 * @see app.transfer.CitySpinnerListener
 */
internal class CountySpinnerListener(
    /** Listener'ın bağlı olduğu fragment referansı. */
    private val fragment: AddressEntryFragment
) : BEXSpinner.OnItemChosenListener {

    /**
     * İlçe seçildiğinde çağrılır.
     * İlçe ID'sini kaydeder ve başlık fokus işaretli ise fokus verir.
     *
     * @param position Seçilen spinner item'inin pozisyonu
     */
    override fun onItemChosen(position: Int) {
        // After the first city load, a county pick runs the fragment's back stack cleanup. During
        // that load it is skipped.
        if (!fragment.firstCityLoad) {
            fragment.clearBackStack()
        }

        // Gecerli secim varsa ilce ID'sini kaydet
        if (position != -1) {
            // Without a loaded list, countyId keeps its current value.
            val countyListResponse = fragment.countyListResponse
            if (countyListResponse != null) {
                val selectedCountyId = countyListResponse.countyList!![position].id!!
                fragment.countyId = try {
                    // A non-numeric id is logged and stored as 0.
                    selectedCountyId.toInt()
                } catch (exception: NumberFormatException) {
                    Log.e("FragmentEntryAddress", exception.message!!)
                    0
                }
            }
        }

        // Baslik fokus bekliyorsa ayarla
        if (fragment.titleFocusPending) {
            // Focus is moved after the county is stored, whether or not a valid county was picked.
            AddressEntryFragment.focusTitleField(fragment)
        }
    }
}
