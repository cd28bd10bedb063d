package com.lantefen.troyhce;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.app.crypto.ChainState;
import com.app.crypto.XorState;

import org.json.JSONObject;

class ConfigParser {
    private static final String lookupKeyA = null;
    private static final String nullKeyB = null;
    private static final String nullKeyC = null;
    private static final String nullKeyD = null;
    private static final String nullKeyE = null;
    private static final String nullKeyF = null;
    private static final String nullKeyG = null;
    private static final String nullKeyH = null;
    private static final String nullKeyI = null;
    private static final String nullKeyJ = null;
    private static long sessionSeed = -6310307567015238509L;
    private static int counter = 1;
    private static int seedC;
    private static char seedD = '\uA7A6';
    private static int counterB;
    private static long seedE;
    ConfigStrings config = new ConfigStrings();

    // Decodes a string by XOR-ing each character with a position-dependent key.
    private static String decodeXor(String data, int key) {
        char[] input = data != null ? data.toCharArray() : null;
        synchronized (XorState.lock) {
            XorState.key = key;
            char[] result = new char[input.length];
            XorState.index = 0;
            while (true) {
                int index = XorState.index;
                if (index >= input.length) {
                    return new String(result);
                }
                result[index] = (char) (input[index] ^ XorState.key * index ^ sessionSeed);
                XorState.index++;
            }
        }
    }

    // Decodes a string with a keystream derived from a chained key and state.
    private static String decodeChained(char seed, String keyText, String stateText, int shift, String data) {
        char[] input = data != null ? data.toCharArray() : null;
        char[] stateChars = stateText != null ? stateText.toCharArray() : null;
        char[] keyChars = keyText != null ? keyText.toCharArray() : null;
        synchronized (ChainState.lock) {
            char[] key = keyChars.clone();
            char[] state = stateChars.clone();
            key[0] = (char) (seed ^ key[0]);
            state[2] += (char) shift;
            int length = input.length;
            char[] result = new char[length];
            ChainState.index = 0;
            while (true) {
                int index = ChainState.index;
                if (index >= length) {
                    return new String(result);
                }
                int next = (index + 2) % 4;
                int target = (index + 3) % 4;
                int product = key[index % 4] * 32718;
                char carry = state[next];
                char mixed = (char) ((product + carry) % 65535);
                state[target] = (char) ((key[target] * 32718 + carry) / 65535);
                key[target] = mixed;
                int position = ChainState.index;
                result[position] = (char) (mixed ^ input[position] ^ seedE ^ seedC ^ seedD);
                ChainState.index = position + 1;
            }
        }
    }

    public ConfigParser(String json) {
        this.loadConfig(json);
    }

    private void loadConfig(String json) {
        try {
            JSONObject object = new JSONObject(json);
            String firstValue = Engine.decodeValue(object.getString(decodeXor("",
                    44249 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern()));
            this.config.keyB = Engine.decodeValue(object.getString(decodeChained((char) (29302
                    - (android.os.Process.myTid() >> 22)), "", "", Color.red(0), "").intern()));
            this.config.cipherSuites = Engine.decodeValue(object.getString(decodeChained((char) (TextUtils.lastIndexOf("", '0', 0)
                    + 55045), "", "", -803985247 - (ViewConfiguration.getTapTimeout() >> 16), "").intern()));
            this.config.keyC = Engine.decodeValue(object.getString(decodeXor("", View.MeasureSpec.getSize(0) + 18211).intern()));
            this.config.keyD = Engine.decodeValue(object.getString(decodeXor("", TextUtils.lastIndexOf("", '0') + 1400).intern()));
            this.config.keyE = firstValue;
            this.config.keyF = Engine.decodeValue(object.getString(decodeXor("", 46806 - TextUtils.indexOf("", '0')).intern()));
            this.config.keyG = Engine.decodeValue(object.getString(decodeXor("", 46877 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern()));
            this.config.keyH = Engine.decodeValue(object.getString(decodeChained((char) KeyEvent.normalizeMetaState(0), "", "", TextUtils.indexOf("", '0', 0) + 1028463323, "").intern()));
            this.config.keyI = Engine.decodeValue(object.getString(decodeChained((char) TextUtils.indexOf("", ""), "", "", -1311976245 - KeyEvent.normalizeMetaState(0), "").intern()));
            this.config.keyJ = Engine.decodeValue(object.getString(decodeXor("", (android.os.Process.myTid() >> 22) + 9547).intern()));
        } catch (Exception e) {
        }

        int next = counter + 121;
        counterB = next % 128;
        if (next % 2 == 0) {
            return;
        }
        throw null;
    }

    public class ConfigStrings {
        public String cipherSuites;
        public String keyH;
        public String keyB;
        public String keyG;
        public String keyF;
        public String keyE;
        public String keyD;
        public String keyJ;
        public String keyC;
        public String keyI;

    }
}
