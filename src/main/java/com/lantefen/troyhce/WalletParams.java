package com.lantefen.troyhce;

import android.content.Context;
import android.view.View;
import android.view.ViewConfiguration;

import com.app.crypto.DecodeState;

public class WalletParams {

    private String walletGcmId = null;
    private Context walletContext = null;
    private String walletId = null;
    private String walletPhoneNumber = null;
    private String walletPhoneIp = null;
    private String walletSecurityCheckValue = null;
    private String walletUrl = null;
    private boolean walletSoundActive = false;

    private static String decodeString(String inputKey, String inputB64String, int[] inputIntList, int timeOffset) {
        try {
            char[] keepB64;
            byte[] keepBytes;
            synchronized (DecodeState.lock)
            {
                keepB64 = inputB64String != null ? inputB64String.toCharArray() : null;
                keepBytes = inputKey != null ? inputKey.getBytes("") : null;
                char[] out1;
                char[] dic = decodeTable;
                int idy = 0;
                int key = xorKey;

                if (useByteInput) {
                    out1 = new char[DecodeState.length = keepBytes.length];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
                        idy = DecodeState.index;
                        int val = keepBytes[DecodeState.length - 1 - DecodeState.index];
                        out1[idy] = (char) (dic[val + timeOffset] - key);
                        ++DecodeState.index;
                    }
                    return "" + new String(out1);

                } else if (useCharInput) {
                    out1 = new char[DecodeState.length = keepB64.length];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
                        idy = DecodeState.index;
                        int val = keepB64[DecodeState.length - 1 - DecodeState.index];
                        out1[idy] = (char)(dic[val - timeOffset] - key);
                        ++DecodeState.index;
                    }
                    return "" + new String(out1);
                } else {
                    char[] out2 = new char[DecodeState.length = inputIntList.length];
                    DecodeState.index = 0;
                    while(DecodeState.index < DecodeState.length) {
                        idy = DecodeState.index;
                        int val = inputIntList[DecodeState.length-1 - DecodeState.index];
                        out2[idy] = (char)(dic[val - timeOffset]-key);
                        ++DecodeState.index;
                    }
                    return "" + new String(out2);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    private static char[] decodeTable = {};
    private static int xorKey=190;
    private static boolean useByteInput = true;
    private static boolean useCharInput = true;

    // Counters feeding the parity checks below; some parities end in a throw
    private static int sessionCounter=0;
    private static int modeCounter=1;

    private static final String supportedProtocols = null;
    private static final String enabledProtocols = null;

    // Production host, decoded at runtime
    public static String getHostProd() {
        int step = sessionCounter + 97;
        modeCounter = step % 128;
        String host = decodeString("", null, null, 127 - View.resolveSizeAndState(0, 0, 0)).intern();
        int next = modeCounter + 109;
        sessionCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 50 / 0;
        }
        return host;
    }

    // Test host, decoded at runtime
    public static String getHostTest() {
        int step = sessionCounter + 23;
        modeCounter = step % 128;
        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        String host = decodeString("", null, null, 126 + (zoomTimeout > 0 ? 1 : (zoomTimeout == 0 ? 0 : -1))).intern();
        int next = modeCounter + 7;
        sessionCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return host;
    }

    public String getWalletSecurityCheckValue() {
        int mode = modeCounter;
        sessionCounter = (mode + 57) % 128;
        String value = walletSecurityCheckValue;
        sessionCounter = (mode + 19) % 128;
        return value;
    }

    public void setWalletSecurityCheckValue(String walletSecurityCheckValue) {
        int step = modeCounter + 103;
        sessionCounter = step % 128;
        this.walletSecurityCheckValue = walletSecurityCheckValue;
        if (step % 2 != 0) {
            throw null;
        }
    }

    public Context getWalletContext() {
        int session = sessionCounter;
        modeCounter = (session + 117) % 128;
        Context context = this.walletContext;
        int next = session + 31;
        modeCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return context;
    }

    public void setWalletContext(Context walletContext) {
        int step = modeCounter + 7;
        sessionCounter = step % 128;
        this.walletContext = walletContext;
        if (step % 2 != 0) {
            throw null;
        }
    }

    public String getWalletID() {
        int mode = modeCounter;
        sessionCounter = (mode + 89) % 128;
        String value = this.walletId;
        sessionCounter = (mode + 117) % 128;
        return value;
    }

    public void setWalletID(String walletId) {
        int step = modeCounter + 81;
        int session = step % 128;
        sessionCounter = session;
        this.walletId = walletId;
        if (step % 2 != 0) {
            int trap = 17 / 0;
        }
        session += 11;
        modeCounter = session % 128;
        if (session % 2 != 0) {
            return;
        }
        throw null;
    }

    public String getWalletPhoneNumber() {
        int step = sessionCounter + 35;
        modeCounter = step % 128;
        String value = this.walletPhoneNumber;
        if (step % 2 == 0) {
            int trap = 54 / 0;
        }
        return value;
    }

    public void setWalletPhoneNumber(String walletPhoneNumber) {
        int step = sessionCounter + 7;
        int mode = step % 128;
        modeCounter = mode;
        this.walletPhoneNumber = walletPhoneNumber;
        if (step % 2 != 0) {
            mode += 123;
            sessionCounter = mode % 128;
            return;
        }
        throw null;
    }

    public String getWalletPhoneIP() {
        int mode = modeCounter;
        int step = mode + 87;
        sessionCounter = step % 128;
        if (step % 2 == 0) {
            String value = this.walletPhoneIp;
            mode += 95;
            sessionCounter = mode % 128;
            return value;
        }
        throw null;
    }

    public void setWalletPhoneIP(String walletPhoneIp) {
        int session = sessionCounter;
        modeCounter = (session + 21) % 128;
        this.walletPhoneIp = walletPhoneIp;
        int next = session + 109;
        modeCounter = next % 128;
        if (next % 2 == 0) {
            int trap = 70 / 0;
        }
    }

    public String getWalletGCMID() {
        int mode = modeCounter;
        sessionCounter = (mode + 79) % 128;
        String value = walletGcmId;
        sessionCounter = (mode + 101) % 128;
        return value;
    }

    public void setWalletGCMID(String walletGcmId) {
        int mode = modeCounter;
        sessionCounter = (mode + 55) % 128;
        this.walletGcmId = walletGcmId;
        sessionCounter = (mode + 13) % 128;
    }

    public String getWalletURL() {
        int step = sessionCounter + 101;
        int mode = modeCounter = step % 128;
        String value = this.walletUrl;
        int next = mode + 81;
        sessionCounter = next % 128;
        if (next % 2 == 0) {
            return value;
        }
        throw null;
    }

    public void setWalletURL(String walletUrl) {
        int step = sessionCounter + 53;
        modeCounter = step % 128;
        if (step % 2 != 0)
        {
            Constants.CommandApduResult = walletUrl;
            this.walletUrl = walletUrl;
            return;
        }
        Constants.CommandApduResult = walletUrl;
        this.walletUrl = walletUrl;
        throw null;
    }

    public boolean isWalletIsSoundActive() {
        int step = sessionCounter + 23;
        int mode = modeCounter = step % 128;
        boolean value = this.walletSoundActive;
        sessionCounter = (mode + 41) % 128;
        return value;
    }

    public void setWalletIsSoundActive(boolean walletSoundActive) {
        int step = sessionCounter + 45;
        modeCounter = step % 128;
        this.walletSoundActive = walletSoundActive;
        if (step % 2 == 0) {
            throw null;
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
