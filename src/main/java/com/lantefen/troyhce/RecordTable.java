package com.lantefen.troyhce;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.app.crypto.PairState;

import java.util.HashMap;

import net.sqlcipher.database.SQLiteDatabase;

class RecordTable extends LDE {
    static final String tableKeyA = null;
    static final String keyB = null;
    static final String keyC = null;
    public static final String keyD = null;
    public static final String keyE = null;
    private static char charKeyA = '\u850F';
    private static char charKeyB = '\uADF3';
    private static char charKeyC = '\uF2D8';
    private static char charKeyD = '\uDE14';
    private static int counterA;
    private static int counterB = 1;

    public RecordTable(Context context, DatabaseOpenHelper helper, SQLiteDatabase database) {
        super(context, helper, database);
    }

    public long insertRow(HashMap<String, String> map) {
        ContentValues values = new ContentValues();
        String column = decodePairs("", TextUtils.lastIndexOf("", '0') + 4).intern();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        values.put(column, map.get(decodePairs("", 4 - (elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1))).intern()));
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        values.put(decodePairs("", 4 - (zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1))).intern(), map.get(decodePairs("", MotionEvent.axisFromString("") + 4).intern()));
        float scrollFriction = ViewConfiguration.getScrollFriction();
        values.put(decodePairs("", 5 - (scrollFriction > 0.0F ? 1 : (scrollFriction == 0.0F ? 0 : -1))).intern(), map.get(decodePairs("", Drawable.resolveOpacity(0, 0) + 4).intern()));
        long insert = getDatabase().insert(decodePairs("", 4 - KeyEvent.getDeadChar(0, 0)).intern(), null, values);
        int next = counterA + 43;
        counterB = next % 128;
        int parity = next % 2;
        return insert;
    }

    // Decrypts the input two characters at a time over 16 rounds.
    private static String decodePairs(String data, int length) {
        char[] input = data != null ? data.toCharArray() : null;
        synchronized (PairState.lock) {
            char[] result = new char[input.length];
            PairState.index = 0;
            char[] pair = new char[2];
            while (true) {
                int index = PairState.index;
                if (index >= input.length) {
                    return new String(result, 0, length);
                }
                pair[0] = input[index];
                index++;
                pair[1] = input[index];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char second = pair[1];
                    char first = pair[0];
                    char decoded = (char) (second
                            - (first + sum ^ (first << 4) + charKeyB ^ (first >>> 5) + charKeyC));
                    pair[1] = decoded;
                    int mix = decoded + sum ^ (decoded << 4) + charKeyA;
                    pair[0] = (char) (first - ((decoded >>> 5) + charKeyD ^ mix));
                    sum -= 40503;
                }
                int position = PairState.index;
                result[position] = pair[0];
                result[position + 1] = pair[1];
                PairState.index = position + 2;
            }
        }
    }
}
