package app.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.view.View
import android.view.inputmethod.InputMethodManager

// View and activity helpers shared by the screens, adapters and dialogs.
object ViewUtils {

    @JvmStatic
    fun show(view: View?) {
        view?.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View?) {
        // GONE frees the view's space in layout; makeInvisible keeps it.
        view?.visibility = View.GONE
    }

    @JvmStatic
    fun makeInvisible(view: View?) {
        view?.visibility = View.INVISIBLE
    }

    @JvmStatic
    fun setOnClick(listener: View.OnClickListener?, view: View?) {
        view?.setOnClickListener(listener)
    }

    /**
     * Aliases of setOnClick; a null listener removes the click handler.
     */
    @JvmStatic
    fun setClickListener(listener: View.OnClickListener?, view: View?) = setOnClick(listener, view)

    @JvmStatic
    fun setOnClickBy(listener: View.OnClickListener?, view: View?) = setOnClick(listener, view)

    @JvmStatic
    fun bindClick(listener: View.OnClickListener?, view: View?) = setOnClick(listener, view)

    /**
     * Uses system density and truncates: 10 dp at density 2.75 gives 27 px, not 28.
     */
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

    // An activity that is neither finishing nor destroyed.
    @JvmStatic
    fun isActivityAlive(activity: Activity?): Boolean =
        activity != null && !activity.isFinishing && !activity.isDestroyed

    @JvmStatic
    fun isActivityActive(activity: Activity?): Boolean = isActivityAlive(activity)

    // True unless the context is (or wraps) an activity that is going away.
    @JvmStatic
    fun isContextAlive(context: Context?): Boolean {
        // Walks the wrapper chain to the first Activity; a context with no activity behind it
        // counts as alive.
        var ctx = context ?: return false
        while (ctx is ContextWrapper) {
            if (ctx is Activity) return isActivityAlive(ctx)
            ctx = ctx.baseContext ?: return true
        }
        return true
    }

    // Null becomes ""; with trim the surrounding blanks are dropped.
    @JvmStatic
    fun normalizeText(text: String?, trim: Boolean): String {
        if (text == null) return ""
        return if (trim) text.trim() else text
    }

    @JvmStatic
    fun focusViewAndShowKeyboard(view: View) {
        // Focus comes first, since the input method opens for the focused view.
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
