/*
 * Passes only non-empty branch lists; an empty local table then emits nothing.
 */
package app.map

import com.lantefen.mobil.core.persistence.BranchModel

object LocalBranchNonEmptyPredicate : (List<BranchModel>) -> Boolean {
    override fun invoke(branchsInLocalDB: List<BranchModel>): Boolean{
        return branchsInLocalDB.isNotEmpty()
    }
}
