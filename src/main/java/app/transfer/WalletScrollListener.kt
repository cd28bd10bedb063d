/*
 * Pages the wallet's transaction list: a downward scroll near the end asks FWallet for more,
 * unless a load is running or no more transactions exist.
 */
package app.transfer

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lantefen.mobil.fragments.FWallet

class WalletScrollListener(val layoutManager: LinearLayoutManager,val wallet: FWallet) : RecyclerView.OnScrollListener() {
    override  fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

        val visibleItemCount = layoutManager!!.childCount

        val totalItemCount = layoutManager!!.itemCount

        val firstVisibleItemPosition = layoutManager!!.findFirstVisibleItemPosition()

        if (!wallet!!.isLoading && !wallet!!.noMoreTransactions) {

            // load the next page once the list is scrolled down to within 5 items of its end
            if (visibleItemCount + firstVisibleItemPosition + 5 >= totalItemCount && firstVisibleItemPosition >= 0) {

                if (dy > 0) {

                    // The flag is set before loading, so later scroll events cannot start a second
                    // load. For example, 10 visible items from position 86 of 100 give 10 + 86 + 5
                    // = 101 >= 100, so a load starts.
                    wallet.isLoading = true

                    wallet.loadTransactions(false)

                }

            }

        }

    }
}
