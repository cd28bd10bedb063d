/*
 * Fills the fragment's county spinner from a county list response and, when a county id was passed
 * in, preselects the matching entry. On success the response is cast, the spinner is enabled and
 * given an adapter of county names, and the response is stored on the fragment for later use. On
 * error the fragment's back stack is cleared, its first-load flag is set back to true, an error
 * alert is shown and the spinner is disabled.
 */
package app.transfer

import android.widget.ArrayAdapter
import com.lantefen.mobil.core.network.bexresponses.BaseResponse
import com.lantefen.mobil.core.network.bexresponses.CountyListResponse
import app.network.callbacks.ResponseCallback
import app.push.DialogUtils

class CountyCallback(private val fragment: AddressEntryFragment,
                     private val selectedCountyId : String) : ResponseCallback<BaseResponse> {


    override fun onSuccess(response: BaseResponse) {
        (response as CountyListResponse).run {
            // The back stack is cleared on success only while firstCityLoad is true; this path
            // leaves the flag unchanged.
            if (fragment.firstCityLoad) fragment.clearBackStack()
            fragment.binding.ilceSpinner.isEnabled = true

            // Names are added in list order, so each adapter position equals the index in
            // countyList that the selection loop below compares against. A null list or a null
            // name throws here.
            val spinnerArrayAdapter: ArrayAdapter<String> = ArrayAdapter(fragment.context!!, android.R.layout.simple_spinner_item, ArrayList<String>().apply {
                for (county in countyList!!){
                    add(county.name!!)
                }
            })
            spinnerArrayAdapter.run {
                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                fragment.binding.ilceSpinner.setAdapter(this)
            }

            //initialize model for future use
            fragment.countyListResponse = this

            // An empty id skips preselection and the spinner keeps its default position. For
            // example, an id equal to the third entry's id selects index 2 and returns at once.
            if (selectedCountyId != ""){
                if (countyList != null) {
                    for (i in 0 until countyList!!.size) {
                        if (selectedCountyId == countyList!![i].id) {
                            fragment.binding.ilceSpinner.setSelection(i)
                            return
                        }
                    }
                }
            }

        }
    }

    override fun onError(response: BaseResponse, errorTitle: String, errorMessage: String) {
        (response as CountyListResponse).run {
            fragment.clearBackStack()
            // Resetting the flag makes the next successful load clear the back stack again.
            fragment.firstCityLoad = true

            DialogUtils.showErrorAlert(fragment.context, errorMessage,false)
            fragment.binding.ilceSpinner.isEnabled = false
        }
    }

}
