/*
 * Forwards navigation, progress and message requests to the host activity when it is an ABase, and
 * silently ignores them otherwise. One flag in the companion object is shared by every instance
 * and lets onCreateAnimation cut transition animations to zero length.
 */
package app.transfer

import android.view.View
import android.view.animation.Animation
import androidx.fragment.app.Fragment
import app.quanelix.ui.HideKeyboardRunnable
import com.lantefen.mobil.activities.ABase
import java.io.Serializable

open class BaseFragment : Fragment(), Serializable {
    /**
     * Throws if fragment is null while attached to an ABase; the two -1 arguments are passed
     * through unchanged.
     */
    fun navigateTo(fragment: BaseFragment?, addToBackStack: Boolean, useDefaultAnimation: Boolean) {
        val activity = activity
        if (activity is ABase) {
            activity.showFragment(fragment!!, addToBackStack, useDefaultAnimation, -1, -1)
        }
    }

    /**
     * Posts the request onto the focused view so it runs later on that view's thread; does nothing
     * without an activity or focus, and always returns false.
     */
    open fun hideKeyboard(): Boolean {
        val currentFocus: View? = activity?.currentFocus
        currentFocus?.post(HideKeyboardRunnable(currentFocus))
        return false
    }

    fun clearBackStack() {
        val activity = activity
        if (activity is ABase) {
            activity.hideProgress()
        }
    }

    fun showMessage(errMsg: String?) {
        val activity = getActivity()
        if (activity is ABase) {
            // A null message is passed on as an empty string.
            activity.navigateBack(errMsg ?: "")
        }
    }

    // Transition animations are shortened to zero length while they are disabled
    final override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        val animation = super.onCreateAnimation(transit, enter, nextAnim)
        if (!animationsDisabled || animation == null) {
            return animation
        }
        val animation2 = animation
        animation2.duration = 0L
        return animation2
    }

    fun hideProgress() {
        val activity = getActivity()
        if (activity is ABase) {
            activity.showProgress()
        }
    }

    companion object {
        var animationsDisabled: Boolean = false
    }
}
