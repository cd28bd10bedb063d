package app.map

import com.lantefen.mobil.core.network.bexdomain.BankIcon
import com.lantefen.mobil.core.persistence.AtmModel
import com.lantefen.mobil.core.persistence.BranchModel

/**
 * Local storage for map branches, ATMs and bank icons; the getters return yf.a_2 sources.
 */
interface LocalMapService {
    fun insertBranches(branchs:List<BranchModel>)

    fun insertAtms(atms:List<AtmModel>)

    fun insertBankIcons(bankIcons:List<BankIcon>)

    fun getBranchList():yf.a_2<List<BranchModel>>

    fun getAtmList():yf.a_2<List<AtmModel>>

    fun getBankIconList():yf.a_2<List<BankIcon>>
}
