/*
 * Unwraps a BranchResponse into its branchList, serving as the map step of the remote branch
 * request chain.
 */
package app.map

import com.lantefen.mobil.core.network.bexresponses.BranchResponse
import com.lantefen.mobil.core.persistence.BranchModel

/**
 * Map [BranchResponse] bodyResponse to branchList
 */
object BranchResponseMapper : (BranchResponse) -> List<BranchModel>{
    override fun invoke(response: BranchResponse): List<BranchModel> {
        return response.branchList
    }
}
