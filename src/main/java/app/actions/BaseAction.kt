package app.actions

import android.view.View

/**
 * Click listener base: a click runs [run].
 */
abstract class BaseAction : View.OnClickListener {

    abstract fun run()

    /**
     * The clicked view is ignored; subclasses act only on their own fields.
     */
    override fun onClick(v: View?) {
        run()
    }
}
