/*
 * Dismiss listener for dialogs shown by ACardDetails. Mode 0 reloads the card list. Every other
 * mode turns off NFC reader mode for the activity. The activity reference and the mode are fixed
 * at construction.
 */
package app.listeners;

import android.content.DialogInterface;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.util.Log;

import com.lantefen.mobil.activities.ACardDetails;
import kotlin.jvm.internal.Intrinsics;

public final class CardDetailsDismissListener implements DialogInterface.OnDismissListener {

    public final ACardDetails activity;
    public final int mode;

    public CardDetailsDismissListener(int mode, ACardDetails activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {

        switch (mode) {

            case 0:

                ACardDetails cardDetails = this.activity;
                Bundle argu = ACardDetails.extras;
                Intrinsics.checkNotNullParameter(cardDetails, "");
                // The reload runs on each dismissal in mode 0, so any state changed while the
                // dialog was open shows up in the list.
                cardDetails.loadCards(true);
                break;

            default:

                ACardDetails cardDetails2 = this.activity;
                Bundle argu2 = ACardDetails.extras;
                Intrinsics.checkNotNullParameter(cardDetails2, "");
                Log.i("ACardDetails", "Disabling reader mode");
                // getDefaultAdapter returns null on a device without NFC. The null check keeps
                // disableReaderMode from being called on a missing adapter, so dismissal stays
                // harmless there.
                NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(cardDetails2);
                if (nfcAdapter != null) {
                    nfcAdapter.disableReaderMode(cardDetails2);
                }
                break;
        }
    }
}
