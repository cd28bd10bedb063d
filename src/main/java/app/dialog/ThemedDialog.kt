package app.dialog

import android.app.Dialog
import android.content.Context

/** A plain dialog drawn with the given theme (the loading dialog's style). */
class ThemedDialog(theme: Int, context: Context) : Dialog(context, theme)
