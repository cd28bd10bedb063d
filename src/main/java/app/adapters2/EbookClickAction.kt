/*
 * Click action that passes the stored Ebook to OnEbookActionListener.onDonateClick each time it
 * runs.
 */
package app.adapters2

import app.adapters.EbookAdapter.OnEbookActionListener
import com.lantefen.mobil.core.network.bexdomain.Ebook
import app.actions.BaseAction

class EbookClickAction(val l: OnEbookActionListener, val ebook: Ebook) : BaseAction(){
    override fun run() {
        l.onDonateClick(ebook)
    }
}
