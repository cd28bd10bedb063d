/*
 * When the row's SwipeLayout opens, fades in the holder's delete button through
 * AppContextProvider.fadeIn with arguments 500 and 100.
 */
package app.adapters2

import android.widget.RelativeLayout
import app.net.AppContextProvider
import com.lantefen.mobil.views.SwipeLayout

class TransferDeleteSwipeListener(val parent: TransferDeleteHolder) : SwipeLayout.OnSwipeOpenListener{

    override fun onSwipeOpen() {
        val l=(parent.binding.transferDeleteBtn as RelativeLayout)
        AppContextProvider.fadeIn(l, 500, 100)

    }
}
