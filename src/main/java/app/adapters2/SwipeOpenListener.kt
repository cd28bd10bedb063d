/*
 * When its row's SwipeLayout opens, fades in the holder's delete and edit buttons through
 * AppContextProvider.fadeIn, both with the same arguments 400 and 50.
 */
package app.adapters2

import androidx.appcompat.widget.AppCompatImageButton
import app.net.AppContextProvider
import com.lantefen.mobil.views.SwipeLayout

class SwipeOpenListener(val parent: SwipeHolder) : SwipeLayout.OnSwipeOpenListener{

    override fun onSwipeOpen() {
        val l=(parent.binding.delBtn as AppCompatImageButton)
        AppContextProvider.fadeIn(l, 400, 50)
        val l2=(parent.binding.editBtn as AppCompatImageButton)
        AppContextProvider.fadeIn(l2, 400, 50)
    }
}
