/*
 * Hides the owning form's snackbar as soon as a compound button becomes checked; unchecking, or a
 * form with no snackbar, changes nothing.
 */
package app.auth;

import android.widget.CompoundButton;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class DismissOnCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final RegisterForm owner;

    public DismissOnCheckListener(RegisterForm owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        BaseTransientBottomBar snackbar = this.owner.snackbar;
        if (snackbar != null && isChecked) {
            snackbar.dismiss();
        }
    }
}
