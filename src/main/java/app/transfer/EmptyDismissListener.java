package app.transfer;

import android.content.DialogInterface;

public final class EmptyDismissListener implements DialogInterface.OnDismissListener {
    
    public final int kind;

    public EmptyDismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            default:
                int i = CardSelectFragment.INITIAL_PAGE;
                return;
        }
    }
}
