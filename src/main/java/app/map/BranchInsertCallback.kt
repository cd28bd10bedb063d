package app.map

import com.lantefen.mobil.core.persistence.BranchModel

/**
 * Logs how many [BranchModel]s were inserted into the local DB.
 */
class BranchInsertCallback(private val branchList:List<BranchModel>) : (Unit) -> Unit {
    override
    /**
     * Runs once the branch insert finishes and reports the number of rows inserted.
     */
    operator fun invoke(t: Unit){
        "Inserted ${branchList.size} branch from remote DB to local DB...".getLog("Repository")
    }
}
