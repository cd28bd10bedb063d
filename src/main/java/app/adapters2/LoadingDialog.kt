/*
 * Builds a non-cancelable themed dialog around a single animated ImageView. The view and its
 * AnimationDrawable are handed to LoadingShowListener and LoadingDismissListener.
 */
package app.adapters2

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import com.lantefen.mobil.R
import app.dialog.ThemedDialog

class LoadingDialog(val context: Context) {

    val dialog:ThemedDialog


    var count = 0


    init {

        val view=LayoutInflater.from(context).inflate(R.layout.dialog_loading, null, false)
            ?: throw NullPointerException("rootView")
        val root=view as AppCompatImageView
        // dialog_loading is a single ImageView, which is also the binding's root.
        val imageView=root
        // The layout's drawable must be an AnimationDrawable, or this cast throws
        // ClassCastException during construction.
        val loadingAnimationDrawable = imageView.drawable as AnimationDrawable

        dialog=ThemedDialog(R.style.LoadingDialog,context)
        dialog.setContentView(root)
        // Neither the back key nor an outside tap can cancel it, so it must be dismissed in code.
        dialog.setCancelable(false)
        dialog.setOnShowListener(LoadingShowListener(imageView,loadingAnimationDrawable))
        dialog.setOnDismissListener(LoadingDismissListener(imageView,loadingAnimationDrawable))
    }


}
