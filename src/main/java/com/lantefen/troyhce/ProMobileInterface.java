package com.lantefen.troyhce;

import android.content.Context;
import android.content.pm.PackageManager;

import com.lantefen.troyhce.troyhce.Base;
import com.lantefen.troyhce.troyhce.Globals;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Entry point of the HCE library for the app: APDUs from the POS go to the card engine, and the
 * wallet's card, token and eligibility calls are answered from the library's local state. The
 * wallet server's host is a hidden string (see WalletParams), so nothing here reaches it.
 */
public final class ProMobileInterface {

    public interface TxnResultInterface {
        void onTxnScreen(int code, String data1, String data2, String data3, CommandApduResult result);
    }

    public interface DeleteCardInterface {
        void onDeleteCardFinished(DeleteCardResult result);
    }

    public interface DeleteHCEInterface {
        void onDeleteHCEFinished(DeleteHCEResult result);
    }

    public interface OnTokenRefreshInterface {
        void onTokenRefreshed(OnTokenRefreshResult result);
    }

    /** Digitised card ids the user has made active on this device. */
    private static final Set<String> activeCards = new HashSet<>();

    /** The push token the wallet knows this device by. */
    private static String fcmId;

    /** The last wallet push data, kept for the card engine. */
    private static final Map<String, String> pushData = new HashMap<>();

    private ProMobileInterface() {
    }

    /** Hands one command APDU to the card engine and returns its response APDU. */
    public static byte[] commandApdu(WalletParams params, byte[] apdu, TxnResultInterface callback) {
        String response = Globals.appCurr.processAPDU(apdu);
        return hexToBytes(response);
    }

    /** Wipes the local card state and reports the end of the deletion. */
    public static void DeleteHCE(WalletParams params, DeleteHCEInterface callback) {
        synchronized (activeCards) {
            activeCards.clear();
        }
        Globals.appCurr = new Base();
        if (callback != null) {
            callback.onDeleteHCEFinished(new DeleteHCEResult());
        }
    }

    /** Forgets one card and reports the end of the deletion. */
    public static void DeleteCard(WalletParams params, String cardId, DeleteCardInterface callback) {
        synchronized (activeCards) {
            activeCards.remove(cardId);
        }
        if (callback != null) {
            callback.onDeleteCardFinished(new DeleteCardResult());
        }
    }

    /**
     * Digitising needs the wallet server, which is out of reach (its host is a hidden string), so
     * the result carries no card id.
     */
    public static InitCardResult registerCard(WalletParams params, String cardId) {
        return new InitCardResult();
    }

    public static ProMobileResult ActivateCard(String cardId) {
        synchronized (activeCards) {
            activeCards.add(cardId);
        }
        ProMobileResult result = new ProMobileResult();
        result.setResultData(cardId);
        return result;
    }

    public static ProMobileResult DeactivateCard(String cardId) {
        synchronized (activeCards) {
            activeCards.remove(cardId);
        }
        ProMobileResult result = new ProMobileResult();
        result.setResultData(cardId);
        return result;
    }

    /** The result data is "true" when the digitised card is the active one. */
    public static ProMobileResult ISActivatedCard(WalletParams params, String digitizedId, Object unused) {
        ProMobileResult result = new ProMobileResult();
        synchronized (activeCards) {
            result.setResultData(String.valueOf(activeCards.contains(digitizedId)));
        }
        return result;
    }

    /** The device can emulate a card and passes the library's integrity checks. */
    public static boolean checkIfEligible(String unused, Context context) {
        if (context == null
                || !context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION)) {
            return false;
        }
        return ApduResultChecker.validate(context, new ProMobileResult());
    }

    public static void onTokenRefresh(WalletParams params, String token, OnTokenRefreshInterface callback) {
        updateFcmID(params, token);
        if (callback != null) {
            callback.onTokenRefreshed(new OnTokenRefreshResult());
        }
    }

    public static void updateFcmID(WalletParams params, String token) {
        fcmId = token;
    }

    public static void pushNotification(Map<String, String> data, WalletParams params) {
        if (data == null) {
            return;
        }
        synchronized (pushData) {
            pushData.putAll(data);
        }
    }

    private static byte[] hexToBytes(String hex) {
        if (hex == null) {
            return new byte[0];
        }
        int n = hex.length() / 2;
        byte[] out = new byte[n];
        for (int i = 0; i < n; i++) {
            out[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }
}
