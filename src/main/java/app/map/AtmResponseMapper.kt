/*
 * Unwraps an AtmResponse into its atmList, used as the map step after the remote ATM request.
 */
package app.map

import com.lantefen.mobil.core.network.bexresponses.AtmResponse
import com.lantefen.mobil.core.persistence.AtmModel

/**
 * Map [AtmResponse] bodyResponse to atmList
 */
object AtmResponseMapper : (AtmResponse) -> List<AtmModel>{
    override fun invoke(response: AtmResponse): List<AtmModel> {
        return response.atmList
    }
}
