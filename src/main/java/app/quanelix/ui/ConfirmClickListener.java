/*
 * Forwards a dialog's positive button press to a DialogCallback, as showWebDialog does for its OK
 * button; the dialog and button index are ignored.
 */
package app.quanelix.ui;

import android.content.DialogInterface;

import app.quanelix.ui.DialogHelper.DialogCallback;

/**
 * Dialog OK button click listener.
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final DialogCallback callback;

    public ConfirmClickListener(DialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.onAccept();
    }
}
