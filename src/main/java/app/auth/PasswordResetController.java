/*
 * Drives the password reset screen of activity PS. The constructor sets up the toolbar and puts
 * LoginPresenter into password_reset_frame, and showCodeScreen later replaces it with
 * ResetPasswordCodeFragment. Both steps go on the fragment back stack, which backStackProcess
 * relies on to step back. Activity results are forwarded to whichever fragment the frame holds at
 * the time.
 */
package app.auth;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.lantefen.mobil.R;
import com.lantefen.mobil.bexflowsdk.n.bexrequests.ResetPasswordCompleteRequest;
import com.lantefen.mobil.bexflowsdk.ui.ac.PS;

import fragments.LoginPresenter;
import fragments.ResetPasswordCodeFragment;

public final class PasswordResetController {
    public String reference;
    public final PS activity;
    public Toolbar toolbar;
    public boolean checked;

    public PasswordResetController(PS activity, String str) {
        this.activity = activity;
        this.toolbar = (Toolbar) activity.findViewById(R.id.tlbr_green);
        ((AppCompatImageView) activity.findViewById(R.id.toolbar_logo_img)).setVisibility(8);
        this.toolbar.setTitle(R.string.bxflow_reset_password_1);
        activity.setSupportActionBar(this.toolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
        LoginPresenter loginPresenter = new LoginPresenter();
        loginPresenter.activity = activity;
        loginPresenter.reference = str;
        // The first step is added without animations and pushed on the back stack under its class
        // name; the reference string goes to the presenter, and this object's reference field is
        // not set here.
        transaction.add(R.id.password_reset_frame, loginPresenter, LoginPresenter.class.getName()).addToBackStack(LoginPresenter.class.getName()).commit();
    }

    public final void showCodeScreen(ResetPasswordCompleteRequest resetPasswordCompleteRequest, int i, String str) {
        PS activity = this.activity;
        FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
        // The last two arguments are the pop animations, so the same slide plays reversed when the
        // back stack is popped.
        transaction.setCustomAnimations(R.animator.bxflow_fragment_slide_left_enter, R.animator.bxflow_fragment_slide_left_exit, R.animator.bxflow_fragment_slide_right_enter, R.animator.bxflow_fragment_slide_right_exit);
        ResetPasswordCodeFragment rpcf = new ResetPasswordCodeFragment();
        rpcf.activity = activity;
        rpcf.request = resetPasswordCompleteRequest;
        rpcf.mode = i;
        rpcf.username = str;
        // replace removes LoginPresenter from the frame; because this transaction is on the back
        // stack, popping it brings that step back.
        transaction.replace(R.id.password_reset_frame, rpcf, ResetPasswordCodeFragment.class.getName());
        transaction.addToBackStack(ResetPasswordCodeFragment.class.getName());
        transaction.commit();
    }

    /** Results are handed to the step on screen. */
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        Fragment current = this.activity.getFragmentManager().findFragmentById(R.id.password_reset_frame);
        if (current != null) {
            current.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** Back goes one step back; from the first step it closes the screen. */
    public final void backStackProcess() {
        this.activity.popBackStackOrFinish();
    }
}
