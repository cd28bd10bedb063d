/*
 * Callback contract that hands over the BankIcon the user picked.
 */
package app.listeners2

import com.lantefen.mobil.core.network.bexdomain.BankIcon

interface BankIconListener {
    fun onBankIconSelected(bankIcon: BankIcon)
}
