package app.map

import com.lantefen.mobil.core.network.bexdomain.BankIcon
import com.lantefen.mobil.core.persistence.AtmModel
import com.lantefen.mobil.core.persistence.BranchModel
import io.reactivex.Single

/**
 * Local storage for map branches, ATMs and bank icons; the getters return Single sources.
 */
interface LocalMapService {
    fun insertBranches(branchs:List<BranchModel>)

    fun insertAtms(atms:List<AtmModel>)

    fun insertBankIcons(bankIcons:List<BankIcon>)

    fun getBranchList():Single<List<BranchModel>>

    fun getAtmList():Single<List<AtmModel>>

    fun getBankIconList():Single<List<BankIcon>>
}
