package app.adapters2

import android.content.DialogInterface
import android.graphics.drawable.AnimationDrawable
import androidx.appcompat.widget.AppCompatImageView

/** Stops the loading animation when the dialog goes away. */
class LoadingDismissListener(val imageView: AppCompatImageView, val animation: AnimationDrawable) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        // Posted, so the stop runs on the view's thread after the dismiss callback returns.
        imageView.post { animation.stop() }
    }
}
