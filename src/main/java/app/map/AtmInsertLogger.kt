package app.map

import com.lantefen.mobil.core.persistence.AtmModel

/**
 * Logs how many [AtmModel]s were inserted into the local DB.
 */
class AtmInsertLogger(private val atmList: List<AtmModel>) : (Unit) -> Unit{
    /**
     * Runs after the insert succeeds and logs the size of the filtered list.
     */
    override fun invoke(unit: Unit) {
        "Inserted ${atmList.size} atm from remote DB to local DB...".getLog("Repository")
    }
}
