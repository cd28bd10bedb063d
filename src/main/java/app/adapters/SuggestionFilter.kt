/*
 * Produces email-style completions: the text after the first "@" is matched, ignoring case, as a
 * prefix of each entry in the adapter's allItems, and each match is returned joined to the part
 * typed before "@". performFiltering fills the adapter's shared filteredItems list and returns it
 * as the result, and publishResults copies that list into the adapter and refreshes it.
 */
package app.adapters

import android.widget.Filter
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Locale

class SuggestionFilter (private val adapter: SuggestionAdapter) : Filter() {
    override fun convertResultToString(resultValue: Any): CharSequence {
        return resultValue as String
    }

    override fun performFiltering(constraint: CharSequence?): FilterResults {

        val filterResults = FilterResults()
        // Null, empty or "@"-free input returns a count of 0, which publishResults treats as no
        // change.
        if (constraint != null && constraint.isNotEmpty()) {

            val constraintText = constraint.toString()

            // Suggests completions for the part typed after "@"
            if (constraintText.contains("@")) {

                var searchString = constraintText.substring(constraintText.indexOf("@"))
                // Text ending in "@" leaves an empty search string, which matches every entry.
                searchString = searchString.substring(1, searchString.length)

                val prefix = try {
                    constraintText.substring(0, constraintText.indexOf("@"))
                } catch (e: Exception) {
                    ""
                }

                // The same list object is reused for each search and returned as results.values.
                adapter.filteredItems.clear()

                for (item in adapter.allItems) {
                    if (item.lowercase(Locale.getDefault()).startsWith(searchString.lowercase(Locale.getDefault()))) {
                        adapter.filteredItems.add(prefix + "@" + item)
                    }
                }

                filterResults.values = adapter.filteredItems

                filterResults.count = adapter.filteredItems.size


            }
        }
        return filterResults
    }


    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        // An empty result leaves the previously shown suggestions in place.
        if (results != null && results.count > 0) {
            try {
                val filteredList = results.values as ArrayList<*>
                adapter.clear()
                for (c in filteredList) {
                    // A non-String entry is added as an empty string.
                    adapter.add(c as? String ?: "")
                }
                adapter.notifyDataSetChanged()
            } catch (e: Exception) {
                // Any failure while refilling is sent to Crashlytics instead of being thrown to
                // the caller.
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }


}
