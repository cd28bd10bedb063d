/*
 * Holds the package's static string constants and the XOR decoder that produces some of them. The
 * static initializer first loads the key table and seed through initKeys, then decodes the one
 * entry of onTxnScreen, and decodeString decodes another string on demand. Both go through
 * decryptString, which keeps its loop position in a static field of XorCipherState and so runs
 * under that class's lock. Two static counters, callCounter and callState, are rewritten modulo
 * 128 on each call. Every other field of the outer class is a null String except two ints, and the
 * nested interfaces hold empty strings and small even byte values.
 */
package com.lantefen.troyhce;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

class Constants {
    /**
     * Starts at 1 and, like callState, is rewritten only modulo 128, so both stay in 0..127.
     */
    private static int callCounter = 1;
    /**
     * Source characters for decryptString, read from offset n2 onward; initKeys replaces this
     * array.
     */
    private static char[] keyChars;
    /**
     * 64-bit seed multiplied by each output position; the char cast in decryptString keeps only
     * the low 16 bits of the XOR result.
     */
    private static long keySeed;
    private static int callState;
    /**
     * Assigned the empty string in the static initializer below.
     */
    static String BuildConfig;
    static String CommandApduResult;
    /**
     * One-element array filled in the static initializer from a decoded, interned string.
     */
    static final String onTxnScreen[];
    
    static {
        // Must come first, because the decode on the following lines reads keyChars and keySeed.
        initKeys();
        CommandApduResult = "";
        BuildConfig = "";
        // View.MeasureSpec.getMode(0) is 0, so seven characters are decoded; the other two
        // arguments add a platform value to a base constant, and intern() stores the pooled
        // instance.
        onTxnScreen = new String[] { decryptString((7 - View.MeasureSpec.getMode(0)), (char)((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 35770), (int)(TextUtils.getOffsetBefore("", 0) + 3)).intern() };
        // With callCounter still at its initial 1, this gives (37 + 1) % 128 = 38.
        callState = (37 + callCounter) % 128;
        int status = (callCounter + 37) % 2;
    }
    
    /**
     * Decodes three characters for any touch slop below 256, since the shift then gives 0.
     * View.getDefaultSize(0, 0) and Gravity.getAbsoluteGravity(0, 0) both give 0, so the XOR
     * character and the start offset are 0.
     */
    public static String decodeString() {
        final int next = 125 + callCounter;
        // With callCounter at 1 this sets callState to 126.
        callState = next % 128;
        final String intern = decryptString((ViewConfiguration.getTouchSlop() >> 8) + 3, (char)View.getDefaultSize(0, 0), Gravity.getAbsoluteGravity(0, 0)).intern();
        // Feeds callState back into callCounter, so each call depends on the counters left by the
        // previous one.
        callCounter = (97 + callState) % 128;
        final int parity = (callState + 97) % 2;
        return intern;
    }
    
    /**
     * Replaces the key table and seed; calling it after startup changes what every later decode
     * produces.
     */
    public static void initKeys() {
        keyChars = new char[] {};
        keySeed = -6379043827403378764L;
    }
    
    // XOR-decodes n characters of the key table starting at offset n2
    private static String decryptString(final int n, final char c, final int n2) {
        // The loop index is the shared static XorCipherState.index rather than a local, so without
        // this lock two concurrent decodes would move each other's position.
        synchronized (com.app.crypto.XorCipherState.lock) {
            final char[] array = new char[n];
            // Reset on every call, so a decode always starts at output position 0.
            com.app.crypto.XorCipherState.index = 0;
            while (true) {
                final int position = com.app.crypto.XorCipherState.index;
                // Ends after n characters; n of 0 returns an empty string at once.
                if (position >= n) {
                    return new String(array);
                }
                // Output i is keyChars[n2 + i] XOR (i * keySeed) XOR c, cut to 16 bits; at i = 0
                // the seed term is 0, leaving keyChars[n2] ^ c. n2 + n must not exceed
                // keyChars.length.
                array[position] = (char)(keyChars[n2 + position] ^ position * keySeed ^ c);
                com.app.crypto.XorCipherState.index = position + 1;
            }
        }
    }
    
    /**
     * From here through commandApdu every field is a null String, except the int constants
     * InitCardResult and getTokenCount.
     */
    static final String DeactivateCard = null;
    static final String LDE = null;
    static final String RefreshToken = null;
    static final String ProMobileHCE = null;
    static final String ActivateCard = null;
    static final String ISActivatedCard = null;
    static final String InitHCEResult = null;
    static final String DeleteHCE = null;
    static final String Engine = null;
    static final String Constants = null;
    static final String DeleteHCEResult = null;
    static final String d1 = null;
    static final String d2 = null;
    static final String d3 = null;
    static final String d4d = null;
    static final String d4e = null;
    static final String r1 = null;
    static final String r2 = null;
    static final String r3 = null;
    static final String r4 = null;
    static final String s1 = null;
    static final String s2d = null;
    static final String s2e = null;
    static final String h1 = null;
    static final String h2 = null;
    static final String t1 = null;
    static final String gm = null;
    static final String t2test1 = null;
    static final String a2 = null;
    static final String equals = null;
    static final String toString = null;
    static final String getCardID = null;
    static final String setCardID = null;
    static final String getContext = null;
    static final String setContext = null;
    static final String getResultData = null;
    static final String isCPUOK = null;
    static final String getTxnInfo = null;
    static final String DeleteCard = null;
    static final String DeleteCardResult = null;
    static final String GetTokenCount = null;
    static final String GetTokenResult = null;
    /**
     * Int constant 0, not a reference to the InitCardResult class.
     */
    static final int InitCardResult = 0;
    static final String ProMobileInterface = null;
    static final String ProMobileResult = null;
    static final String onDeleteCardFinished = null;
    static final String onDeleteHCEFinished = null;
    static final String onInitCardFinished = null;
    static final String onInitHCEFinished = null;
    static final String registerTextViewLogInterface = null;
    static final String onInsertLog = null;
    static final String onTokenRefresh = null;
    static final String OnTokenRefreshResult = null;
    static final String onTokenRefreshed = null;
    static final String setTokenCount = null;
    /**
     * Int constant 1, separate from the getTokenCount method of GetTokenResult.
     */
    static final int getTokenCount = 1;
    static final String checkIfEligible = null;
    static final String initCard = null;
    static final String initHCE = null;
    static final String registerCard = null;
    static final String ProMobileInterfaceInitCardInterface = null;
    static final String ProMobileInterfaceInitHCEInterface = null;
    static final String ProMobileInterfaceDeleteCardInterface = null;
    static final String ProMobileInterfaceDeleteHCEInterface = null;
    static final String ProMobileInterfaceTxnResultInterface = null;
    static final String ProMobileInterfaceOnTokenRefreshInterface = null;
    static final String getChannel = null;
    static final String ProMobileInterfaceTextViewLogInterface = null;
    static final String pushNotification = null;
    static final String updateFcmID = null;
    static final String getProMobileVersion = null;
    static final String getAllCards = null;
    static final String getReuseAddress = null;
    static final String setReuseAddress = null;
    static final String getSendBufferSize = null;
    static final String setSendBufferSize = null;
    static final String getKeepAlive = null;
    static final String setKeepAlive = null;
    static final String getOOBInline = null;
    static final String setOOBInline = null;
    static final String getSoTimeout = null;
    static final String setSoTimeout = null;
    static final String getSoLinger = null;
    static final String setSoLinger = null;
    static final String getTcpNoDelay = null;
    static final String setTcpNoDelay = null;
    static final String close = null;
    static final String isConnected = null;
    static final String isClosed = null;
    static final String getInputStream = null;
    static final String getOutputStream = null;
    static final String isInputShutdown = null;
    static final String isOutputShutdown = null;
    static final String shutdownInput = null;
    static final String shutdownOutput = null;
    static final String sendUrgentData = null;
    static final String getPort = null;
    static final String getLocalPort = null;
    static final String bind = null;
    static final String isBound = null;
    static final String getInetAddress = null;
    static final String getLocalAddress = null;
    static final String getRemoteSocketAddress = null;
    static final String getLocalSocketAddress = null;
    static final String setPerformancePreferences = null;
    static final String getReceiveBufferSize = null;
    static final String setReceiveBufferSize = null;
    static final String getTrafficClass = null;
    static final String setTrafficClass = null;
    static final String reservedName = null;
    static final String CustomSSLSocketFactoryCustomSSLSocket = null;
    static final String reservedAlias = null;
    static final String getEnabledProtocols = null;
    static final String getEnabledCipherSuites = null;
    static final String setEnabledProtocols = null;
    static final String setEnabledCipherSuites = null;
    static final String setEnableSessionCreation = null;
    static final String setUseClientMode = null;
    static final String getUseClientMode = null;
    static final String setNeedClientAuth = null;
    static final String getNeedClientAuth = null;
    static final String setWantClientAuth = null;
    static final String getWantClientAuth = null;
    static final String getSession = null;
    static final String addHandshakeCompletedListener = null;
    static final String removeHandshakeCompletedListener = null;
    static final String startHandshake = null;
    static final String getSupportedCipherSuites = null;
    static final String getSupportedProtocols = null;
    static final String enableSessionCreation = null;
    static final String connect = null;
    static final String commandApdu = null;
    
    /**
     * Public no-argument constructor, though every member of the class is static.
     */
    public Constants() {
    }
    
    /**
     * Interface fields are implicitly public static final. The strings are all empty and the bytes
     * are the even values 0 through 10. The names repeat outer fields but are separate constants,
     * so qualify them with the interface name.
     */
    public interface ApduConstants
    {
        byte getWantClientAuth = 6;
        String setUseClientMode = "";
        String setEnabledProtocols = "";
        String addHandshakeCompletedListener = "";
        String BuildConfig = "";
        String getEnabledProtocols = "";
        String close = "";
        String removeHandshakeCompletedListener = "";
        String Constants = "";
        String getChannel = "";
        String setEnabledCipherSuites = "";
        String connect = "";
        String getSupportedCipherSuites = "";
        String startHandshake = "";
        String getInetAddress = "";
        String CommandApduResult = "";
        byte setNeedClientAuth = 2;
        String reservedName = "";
        String getInputStream = "";
        String getSupportedProtocols = "";
        String getEnabledCipherSuites = "";
        String CustomSSLSocketFactoryCustomSSLSocket = "";
        String getSession = "";
        String getNeedClientAuth = "";
        String setWantClientAuth = "";
        byte bind = 10;
        byte getEnableSessionCreation = 8;
        byte setEnableSessionCreation = 4;
        byte getUseClientMode = 0;
    }
    
    /**
     * Six empty-string constants whose names repeat fields of the outer class.
     */
    public interface StringConstants
    {
        String CommandApduResult = "";
        String CustomSSLSocketFactoryCustomSSLSocket = "";
        String getEnabledCipherSuites = "";
        String Constants = "";
        String BuildConfig = "";
        String reservedName = "";
    }
    
    /**
     * Two empty-string constants.
     */
    public interface CustomSSLSocket
    {
        String BuildConfig = "";
        String CustomSSLSocketFactoryCustomSSLSocket = "";
    }
}
