package app.transfer;

import android.content.DialogInterface;

public final class NoOpDismissListener implements DialogInterface.OnDismissListener {
    public NoOpDismissListener(int i) {
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
    }
}
