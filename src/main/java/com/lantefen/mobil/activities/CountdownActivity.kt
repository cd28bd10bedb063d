package com.lantefen.mobil.activities

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.lantefen.mobil.databinding.ActivityCountdownBinding

/**
 * Screen with a countdown (the time left as HH:MM, written by app.listeners.TimeDisplayUpdater)
 * and one input. It hosts the dialogs of app.listeners: DialogClickHandler 1 confirms,
 * DismissHandler gives the focus back to the input or finishes, ActivityDismissListener 4 and
 * ReaderModeDismissListener 4 finish it through ActivityFinisher (mode 2 hands back result 7).
 */
class CountdownActivity : ABase() {

    /**
     * Set in onCreate; getFocusView throws a NullPointerException if called before that.
     */
    @JvmField
    var binding: ActivityCountdownBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The local val gives the rest of onCreate a non-null binding.
        val binding = ActivityCountdownBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
    }

    /** One of its dialogs was closed: the progress shown for it goes away. */
    fun onDialogDismissed() {
        hideProgress()
    }

    /** The input that takes the focus back after a dialog. */
    fun getFocusView(): View = binding!!.countdownInput

    companion object {
        /** The dialog was confirmed: the screen ends with RESULT_OK. */
        @JvmStatic
        fun onConfirmClicked(activity: CountdownActivity) {
            // Hands back the Intent that started the screen, so its extras return to the caller as
            // data.
            activity.setResult(Activity.RESULT_OK, activity.intent)
            activity.finish()
        }
    }
}
