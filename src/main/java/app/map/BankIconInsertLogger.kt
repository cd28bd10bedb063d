package app.map

import com.lantefen.mobil.core.network.bexdomain.BankIcon

/**
 * Logs how many [BankIcon]s were inserted into the local DB.
 */
class BankIconInsertLogger(private val bankIconList: List<BankIcon>) : (Unit) -> Unit{
    /**
     * Runs after the icon insert succeeds and logs the number of icons inserted.
     */
    override fun invoke(unit: Unit) {
        "Inserted ${bankIconList.size} bankIcon from remote DB to local DB...".getLog("Repository")
    }
}
