/*
 * Dialog key carrying the installment presenter; onBackPressed hands one to the cancel-payment
 * listener.
 */
package app.auth;

import app.quanelix.ui.DialogHelper;

public final class ErrorDialogHolder implements DialogHelper.DialogKey {
    public final InstallmentPresenter presenter;

    public ErrorDialogHolder(InstallmentPresenter presenter) {
        this.presenter = presenter;
    }
}
