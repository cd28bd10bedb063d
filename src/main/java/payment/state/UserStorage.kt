/*
 * Holds the signed-in user's identity, session token, counters, update flags and cached lists in a
 * mutable data class. Each list defaults to a single default-constructed element rather than to an
 * empty list. reset puts those one-element lists back.
 */
package payment.state

import com.lantefen.mobil.core.network.bexdomain.AddressInfo
import com.lantefen.mobil.core.network.bexdomain.CardsMWInfo
import com.lantefen.mobil.core.network.bexdomain.TransactionsHistory
import com.lantefen.mobil.core.network.bexresponses.AccountResponse

/**
 * As a data class, its equals, hashCode and copy cover all constructor properties. copy is
 * shallow, so copies share the same list instances.
 */
data class UserStorage(
    var userId: String = "",
    var sessionToken: String = "",

    var userCampaignCount: Int = -1,
    var up: String = "",
    var un: String = "",
    var citizenType: Int = -1,
    var citizenId: Long = -1,

    var isTransactionsUpdated: Boolean = false,
    var shouldTransactionsUpdated: Boolean = false,
    var isCardsUpdated: Boolean = false,
    var updateCardListOnline: Boolean = false,

    var userCards: List<CardsMWInfo> = listOf(CardsMWInfo()),
    var currentAccountModel: AccountResponse = AccountResponse(),
    var addressInfos : List<AddressInfo> = arrayListOf(AddressInfo()),
    var transactionsHistoryList : List<TransactionsHistory> = listOf(TransactionsHistory())
) {

    /**
     * Sets userCampaignCount to 0, whereas the constructor default is -1. A reset instance is
     * therefore not equal to a new one under the data class equals.
     */
    fun reset() {
        userId = ""
        sessionToken = ""
        userCampaignCount = 0
        un = "" // icelik degerlerine set edildi
        up = "" // icelik degerlerine set edildi
        // The ids return to -1, matching their constructor defaults.
        citizenId = -1
        citizenType = -1
        userCards = listOf(CardsMWInfo())
        currentAccountModel = AccountResponse()
        userCards = listOf(CardsMWInfo())
        currentAccountModel = AccountResponse()
        addressInfos = arrayListOf(AddressInfo())
        // Uses arrayListOf where the default uses listOf; both hold one element.
        transactionsHistoryList = arrayListOf(TransactionsHistory())
        isTransactionsUpdated = false
        shouldTransactionsUpdated = false
        isCardsUpdated = false
        updateCardListOnline = false
    }

}
