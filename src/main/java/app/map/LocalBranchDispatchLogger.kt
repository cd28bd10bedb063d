/*
 * Logs under the "Repository" tag how many branches a local DB read emitted.
 */
package app.map

import com.lantefen.mobil.core.persistence.BranchModel

object LocalBranchDispatchLogger : (List<BranchModel>) -> Unit{
    override fun invoke(p1: List<BranchModel>) {
        "Dispatching ${p1.size} branch from locale DB...".getLog("Repository")
    }
}
