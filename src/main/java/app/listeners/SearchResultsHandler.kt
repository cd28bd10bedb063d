package app.listeners

import com.lantefen.mobil.activities.AMap
import com.lantefen.mobil.views.SearchToolbar

class SearchResultsHandler(@JvmField val map: AMap) : (List<Any?>) -> Unit {
    override fun invoke(places: List<Any?>) {
        (map.binding.searchToolbar as SearchToolbar).showResults(places, map)
        map.places = places
    }
}
