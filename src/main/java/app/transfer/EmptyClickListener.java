package app.transfer;

import android.content.DialogInterface;

public final class EmptyClickListener implements DialogInterface.OnClickListener {
    
    public final int kind;

    public EmptyClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                int i = TransferAmountFragment.Companion.getEntranceType();
                return;
            default:
                int i2 = OthersFragment.DEFAULT_CODE;
                return;
        }
    }
}
