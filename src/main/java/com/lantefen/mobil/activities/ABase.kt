/*
 * Hosts fragments in one container, keeps a counted loading dialog and routes back navigation.
 * showFragment can first pop the back stack. It then replaces the container's fragment and pushes
 * it on the back stack under its class name, which navigateBack can later pop to by tag. Back
 * presses pop entries until one remains and then finish the activity. showProgress and
 * hideProgress share loader.count, so each show must be paired with a hide. onActivityResult hands
 * results for request codes 3, 7 and 13 on to the hosted fragments.
 */
package com.lantefen.mobil.activities

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentManager
import app.adapters2.LoadingDialog
import app.push.BiometricAuth
import app.transfer.BaseFragment
import app.util.ViewUtils.isContextAlive
import com.lantefen.mobil.R

/**
 * Base activity that hosts fragments in the fragment container and manages a shared loading dialog.
 */
open class ABase : AppCompatActivity() {

    var loader: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loader = LoadingDialog(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases one use of the loader; the dialog is dismissed only if that brings the count to
        // zero.
        hideProgress()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val values = intArrayOf(3, 7, 13)
        // Other request codes stop at super. A fragment that has children passes the result to its
        // children only, not to itself.
        if (requestCode in values) {
            supportFragmentManager.fragments.forEach {
                if (it != null) {
                    if (it.childFragmentManager.fragments.size > 0) {
                        it.childFragmentManager.fragments.forEach {
                            it.onActivityResult(requestCode, resultCode, data)
                        }
                    } else
                        it.onActivityResult(requestCode, resultCode, data)
                }
            }
        }
    }

    /**
     * A non-empty tag pops every entry down to and including the one with that tag; an empty tag
     * pops one entry, or finishes the activity when one entry or none is left.
     */
    fun navigateBack(tag: String) {
        if (tag.isNotEmpty())
            supportFragmentManager.popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        else if (supportFragmentManager.backStackEntryCount > 1)
            supportFragmentManager.popBackStack()
        else {
            ActivityCompat.finishAfterTransition(this)
        }
    }

    /**
     * Shows the loading dialog on its first use and counts every call.
     */
    fun showProgress() {
        loader?.let {
            if (isContextAlive(it.context)) {
                val dialog = it.dialog
                if (dialog != null && !dialog.isShowing) {
                    // Only the first of nested calls shows the dialog; the count still rises when
                    // the context is dead or the dialog is missing, so every call needs a matching
                    // hideProgress.
                    if (it.count == 0) dialog.show()
                }
            }

            it.count++
        }
    }

    /**
     * Counts down the loading dialog's users and dismisses it when none remain.
     */
    fun hideProgress() {
        loader?.let {
            // The count never drops below zero, so extra calls leave it at zero.
            if (it.count > 0)
                it.count--

            if (isContextAlive(it.context)) {
                val dialog = it.dialog
                if (dialog != null && dialog.isShowing) {
                    if (it.count == 0) dialog.dismiss()
                }
            }
        }
    }

    fun popFragmentBackStack(all: Boolean) {
        val count = supportFragmentManager.backStackEntryCount
        // With all true, the top entry (index count - 1) is popped alone; with false, the bottom
        // entry and everything above it go, so three entries leave two or none. The shared
        // animation flag is switched off only for the duration of the pop.
        if (count > 0) {
            BaseFragment.animationsDisabled = true
            supportFragmentManager.apply {
                popBackStackImmediate(
                    getBackStackEntryAt(
                        when (all) {
                            true -> count - 1
                            false -> 0
                        }
                    ).id,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            }
            BaseFragment.animationsDisabled = false
        }
    }


    fun showFragment(nextFragment: BaseFragment, popFirst: Boolean = false, popLast: Boolean = false, animStart: Int = -1, animEnd: Int = -1) {
        when {
            popLast -> popFragmentBackStack(true)
            popFirst -> popFragmentBackStack(false)
        }

        val tag = nextFragment.javaClass.name

        nextFragment.retainInstance = true

        supportFragmentManager.beginTransaction().apply {
            addToBackStack(tag)

            // The transaction is not committed yet, so the count excludes this fragment and the
            // first fragment appears without animation. Custom animations apply only when both ids
            // are given, and pops then run none.
            if (supportFragmentManager.backStackEntryCount != 0) {
                if (animStart == -1 || animEnd == -1) {
                    setCustomAnimations(
                        R.anim.frag_anim_slide_in_right,
                        R.anim.frag_anim_slide_out_right,
                        R.anim.frag_anim_slide_in_right,
                        R.anim.frag_anim_slide_out_right
                    )
                } else {
                    setCustomAnimations(animStart, animEnd, 0, 0)
                }
            }

            replace(R.id.frm_fragment_container, nextFragment, tag)
        }.commit()
    }

    fun getCurrentFragment(): BaseFragment? {
        return supportFragmentManager.findFragmentById(R.id.frm_fragment_container) as? BaseFragment
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home)
            onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    fun checkConnection(): Boolean {
        return BiometricAuth.canAuthenticate(this)
    }

    override fun onBackPressed() {
        // A current fragment that reports true from hideKeyboard consumes the press.
        if (getCurrentFragment()?.hideKeyboard() == true) {
            return
        }

        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            ActivityCompat.finishAfterTransition(this)
        }
    }
}
