/*
 * View holder for PasswordResetBinding; a root that is not a RelativeLayout throws
 * ClassCastException here.
 */
package app.adapters2

import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PasswordResetBinding

class RelativePreviewHolder(item: PasswordResetBinding): RecyclerView.ViewHolder(item.root as RelativeLayout) {
    val binding=item
}
