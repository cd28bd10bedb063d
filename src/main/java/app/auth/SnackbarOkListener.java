package app.auth;

import android.view.View;

/** "OK" on the terms snackbar opens the terms, whose acceptance ticks the box. */
public final class SnackbarOkListener implements View.OnClickListener {
    public final RegisterForm owner;

    public SnackbarOkListener(RegisterForm owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Index 0 selects the terms text, as ContractAcceptCallback maps it.
        this.owner.acceptContract(0);
    }
}
