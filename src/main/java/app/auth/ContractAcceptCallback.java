package app.auth;

import app.quanelix.ui.DialogHelper;

/** Accepting a contract text ticks its box: 0 the terms, 1 commercial communication. */
public final class ContractAcceptCallback implements DialogHelper.DialogCallback {
    public final RegisterForm form;
    public final int index;

    public ContractAcceptCallback(RegisterForm form, int index) {
        this.form = form;
        this.index = index;
    }

    @Override
    public void onAccept() {
        // Indexes other than 0 and 1 tick nothing. setChecked also fires each box's own change
        // listener.
        if (this.index == 0) {
            this.form.termsCheckbox.setChecked(true);
        } else if (this.index == 1) {
            this.form.commercialCheckbox.setChecked(true);
        }
    }
}
