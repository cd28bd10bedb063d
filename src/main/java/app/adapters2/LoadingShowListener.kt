package app.adapters2

import android.content.DialogInterface
import android.graphics.drawable.AnimationDrawable
import androidx.appcompat.widget.AppCompatImageView

/** Starts the loading animation when the dialog shows. */
class LoadingShowListener(val imageView: AppCompatImageView, val animation: AnimationDrawable) :
    DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        // Posted, so the animation starts from the view's message queue after the dialog is shown.
        imageView.post { animation.start() }
    }
}
