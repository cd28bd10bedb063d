/*
 * Reads an NFC card for the card-details screen when reader mode reports a tag. It connects over
 * IsoDep with a 30 second timeout and sends one APDU command. It then takes characters 6 to 29 of
 * the response and has NfcReader parse them against the screen's card number and identifier. The
 * screen status is set to 0 and then to 1, 2 or 3 from the parsed primary label. A failed connect,
 * exchange or I/O reports status 11 or 9 through NfcReader, and setStatus is never called.
 */
package app.push;

import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.util.Log;

import app.net.AppContextProvider;
import app.ui.views.Labels;
import com.lantefen.mobil.activities.ACardDetails;
import logging.LogWriter;
import nfc.ApduCommand;
import util.NfcReader;
import util2.ViewFinder;

import java.io.IOException;

public final class NfcTagCallback implements NfcAdapter.ReaderCallback {
    public final ACardDetails activity;

    public NfcTagCallback(ACardDetails aCardDetails) {
        this.activity = aCardDetails;
    }

    @Override
    public final void onTagDiscovered(Tag tag) {


        Log.i("", "");
        ACardDetails aCardDetails = activity;
        if (aCardDetails != null) {
            // The screen state is reset before any card I/O, so a failed read leaves it in that
            // reset state.
            aCardDetails.resetState();
            String str;
            boolean equals;
            LogWriter.log(AppContextProvider.getString(""));
            IsoDep isoDep = IsoDep.get(tag);
            try {
                // The tag is stored in NfcReader before the IsoDep check, so it is kept even when
                // the tag does not support IsoDep.
                NfcReader.currentTag = tag;
                // A tag without IsoDep support leaves str null, which skips the parsing block
                // below.
                if (isoDep == null) {
                    LogWriter.log(AppContextProvider.getString(""));
                    str = null;
                } else {
                    isoDep.connect();
                    // The timeout is in milliseconds: 30000 gives the card 30 seconds per
                    // exchange.
                    isoDep.setTimeout(30000);
                    if (!isoDep.isConnected()) {
                        NfcReader.updateStatus(isoDep, 11);
                        str = null;
                    } else {
                        ApduCommand apduCommand = new ApduCommand(0);
                        apduCommand.request = AppContextProvider.getString("");
                        // transceive signals failure by returning false rather than throwing, and
                        // the response is read only after it returns true.
                        if (!ViewFinder.transceive(isoDep, apduCommand)) {
                            NfcReader.updateStatus(isoDep, 9);
                            str = null;
                        } else {
                            LogWriter.log(AppContextProvider.getString(""));
                            NfcReader.updateStatus(isoDep, 10);
                            // substring(6, 30) keeps the 24 characters at indices 6 through 29. A
                            // response shorter than 30 characters throws
                            // StringIndexOutOfBoundsException, which the IOException handler does
                            // not catch.
                            str = ((String)apduCommand.response).substring(6, 30);
                        }
                    }
                }
            } catch (IOException e) {
                // The exception message is appended to a prefix and logged, and then status 11 is
                // reported, the same as a failed connect.
                LogWriter.log(new StringBuilder().insert(0, AppContextProvider.getString("")).append(e.getMessage()).toString());
                NfcReader.updateStatus(isoDep, 11);
                str = null;
            }
            if (str != null) {
                aCardDetails.setStatus(0);
                Labels labels = NfcReader.parseResponse(aCardDetails.cardNumber, aCardDetails.cardIdentifier, str);
                Log.d("jar", "" + (String) labels.primary + " " + (String) labels.secondary);
                // The primary label picks the final status: exactly "0000" gives 1, a match in the
                // second comparison gives 2, and anything else gives 3.
                equals = ((String) labels.primary).equals("0000");
                if (equals) {
                    aCardDetails.setStatus(1);
                } else if (((String) labels.primary).equals("")) {
                    aCardDetails.setStatus(2);
                } else {
                    aCardDetails.setStatus(3);
                }
            }
        }
    }
}
