/*
 * Extends the AppCompat dialog builder so a caller can pass a plain string and see it in a title
 * view inflated from a layout; the other two constructors only forward to the base builder.
 */
package dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import com.lantefen.mobil.R
import androidx.appcompat.app.AlertDialog

/**
 * Alert dialog builder that can show a custom title view.
 */
class AlertDialogBuilder : AlertDialog.Builder {

    constructor(context: Context) : super(context)
    constructor(themeResId: Int, context: Context) : super(context, themeResId)
    /**
     * The title layout's root must be an AppCompatTextView, or the cast below throws
     * ClassCastException.
     */
    constructor(context: Context, customTitle: String) : super(context) {

        val layoutInflater = LayoutInflater.from(context)
        val titleView = layoutInflater.inflate(R.layout.title_dialog, null, false)
        if (titleView == null) {
            throw NullPointerException("rootView")
        }
        val titleTv = titleView as AppCompatTextView
        titleTv.text = customTitle
        setCustomTitle(titleTv)

    }
}
