/*
 * View holder for a BankMapBinding row, plus a static check for whether any installed app can open
 * the navigation URI scheme used below.
 */
package app.adapters2

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BankMapBinding

class NaviHolder (item: BankMapBinding) : RecyclerView.ViewHolder(item.root as ConstraintLayout) {
    val binding=item

    companion object {
        @JvmStatic
        fun isNaviInstalled(context: Context?): Boolean {
            val navigationIntent = Intent(Intent.ACTION_VIEW, Uri.parse("yandexnavi://"))
            val packageManager = context?.getPackageManager()
            val list = packageManager?.queryIntentActivities(navigationIntent, 0)
            return list != null && list.size > 0
        }
    }
}
