package com.lantefen.troyhce;

import parcels.ParcelWriter;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.app.crypto.KeyDecoderState;
import com.app.crypto.ReflectUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

class RecordStore {
    private static int counter;
    private static int shift = 49;
    private static int slot = 1;
    private static char[] charData = {};

    public static void submitRecord(String token, String title, RecordModel.Record record) throws Exception {
        int flag = 1;
        try {
            LDE LDEAdapterInstance = Statics.getLdeToken();
            HashMap<String, String> hashMap = new HashMap<>();
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            long repeatedTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            hashMap.put(decodeText(4 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), "",
                    156 - (repeatedTimeout < 0L ? -1 : repeatedTimeout == 0L ? 0 : 1), true,
                    -(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern(), token);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            hashMap.put(decodeText(4 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                    "", Color.red(0) + 155, false, TextUtils.lastIndexOf("", '0', 0, 0) + 4).intern(), title);
            hashMap.put(decodeKey(new int[]{}, true, "").intern(), new Date().toString());
            int length = 4 - View.resolveSize(0, 0);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            long laterThreadTime = SystemClock.currentThreadTimeMillis();
            hashMap.put(decodeText(length, "",
                    153 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), true,
                    4 - (laterThreadTime < -1L ? -1 : laterThreadTime == -1L ? 0 : 1)).intern(),
                    decodeKey(new int[]{}, true, "").intern());
            hashMap.put(decodeKey(new int[]{}, false, "").intern(),
                    decodeText(TextUtils.indexOf("", '0') + 4, "", KeyEvent.getDeadChar(0, 0) + 158, false,
                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 1).intern());
            hashMap.put(decodeKey(new int[]{}, true, null).intern(), record.id);
            hashMap.put(decodeText(3 - (ViewConfiguration.getPressedStateDuration() >> 16), "",
                    164 - TextUtils.lastIndexOf("", '0', 0, 0), true, 1 - TextUtils.getOffsetAfter("", 0)).intern(),
                    record.category);
            hashMap.put(decodeKey(new int[]{}, false, "").intern(), record.status);
            hashMap.put(decodeKey(new int[]{}, false, "").intern(), record.detail);
            hashMap.put(decodeKey(new int[]{}, false, "").intern(), record.stateSeed);
            hashMap.put(decodeKey(new int[]{}, true, "").intern(), record.reference);
            LDEAdapterInstance.insert(hashMap);
        } catch (Exception err) {
            StringBuilder stringBuilder = new StringBuilder();
            int length = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 28;
            int offset = 143 - TextUtils.getOffsetBefore("", 0);
            long uptimeMillis = SystemClock.uptimeMillis();
            String message = ParcelWriter.buildMessage(decodeText(length,
                    "",
                    offset, true, 20 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)), stringBuilder, err);
            throw new Exception(message);
        }
        int next = counter + 3;
        int nextSlot = slot = next % 128;
        int nextParity = next % 2;
        int following = nextSlot + 63;
        counter = following % 128;
        if ((following % 2 != 0 ? 0 : flag) != 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    // Decodes an obfuscated string from the embedded character table.
    private static String decodeKey(int[] params, boolean reverse, String bits) {
        try {
            byte[] bitBytes = (byte[]) (bits != null ? bits.getBytes("") : bits);
            String result;
            synchronized (KeyDecoderState.lock) {
                int start = params[0];
                int length = params[1];
                int subtrahend = params[2];
                int rotation = params[3];
                char[] source = charData;
                char[] chars = new char[length];
                System.arraycopy(source, start, chars, 0, length);
                if (bitBytes != null) {
                    char[] expanded = new char[length];
                    KeyDecoderState.index = 0;
                    char previous = '\0';
                    while (true) {
                        int position = KeyDecoderState.index;
                        if (position >= length) {
                            break;
                        }
                        if (bitBytes[position] == 1) {
                            expanded[position] = (char) ((chars[position] << 1) + 1 - previous);
                        } else {
                            expanded[position] = (char) ((chars[position] << 1) - previous);
                        }
                        previous = expanded[position];
                        position++;
                        KeyDecoderState.index = position;
                    }
                    chars = expanded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    KeyDecoderState.index = 0;
                    while (true) {
                        int position = KeyDecoderState.index;
                        if (position >= length) {
                            break;
                        }
                        reversed[position] = chars[length - position - 1];
                        position++;
                        KeyDecoderState.index = position;
                    }
                    chars = reversed;
                }
                if (subtrahend > 0) {
                    KeyDecoderState.index = 0;
                    while (true) {
                        int position = KeyDecoderState.index;
                        if (position >= length) {
                            break;
                        }
                        chars[position] -= params[2];
                        position++;
                        KeyDecoderState.index = position;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void sendRecord(String data) throws Exception {
        try {
            LDE LDEAdapterInstance = Statics.getLdeToken();
            HashMap<String, String> mapObject = new HashMap<>();
            int length = 3 - View.MeasureSpec.makeMeasureSpec(0, 0);
            int offset = TextUtils.getTrimmedLength("") + 155;
            long uptimeMillis = SystemClock.uptimeMillis();
            mapObject.put(decodeText(length, "", offset, false, 4 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))
                    .intern(), data);
            LDEAdapterInstance.execute(mapObject, decodeKey(new int[]{}, false, "").intern());
        } catch (Exception err) {
            StringBuilder stringBuilder = new StringBuilder();
            String message = ParcelWriter.buildMessage(decodeKey(new int[]{}, false,
                    ""),
                    stringBuilder, err);
            throw new Exception(message);
        }
        int next = counter + 91;
        slot = next % 128;
        if ((next % 2 == 0 ? 32 : 80) != 32) {
            return;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    public static ArrayList<HashMap<String, String>> fetchRecords(String customerUuid) throws Exception {
        ArrayList<HashMap<String, String>> resultList;
        try {
            LDE LDEAdapterInstance = Statics.getLdeToken();
            HashMap<String, String> mapObject = new HashMap<>();
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            mapObject.put(decodeText((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 2,
                    "", Color.blue(0) + 155, false, 3 - (ViewConfiguration.getKeyRepeatDelay() >> 16))
                    .intern(), customerUuid);
            resultList = LDEAdapterInstance.query(mapObject,
                    decodeKey(new int[]{}, false, "").intern());
        } catch (Exception err) {
            StringBuilder stringBuilder = new StringBuilder();
            String message = ParcelWriter.buildMessage(decodeText(32 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                    "",
                    (byte) KeyEvent.getModifierMetaStateMask() + 143, true, KeyEvent.keyCodeFromString("") + 6),
                    stringBuilder, err);
            throw new Exception(message);
        }
        int next = counter + 21;
        slot = next % 128;
        int nextParity = next % 2;
        return resultList;
    }

    // Decodes an obfuscated string: shifts each char, rotates, optionally reverses.
    private static String decodeText(int length, String source, int offset, boolean reverse, int rotation) {
        char[] chars = (char[]) (source != null ? source.toCharArray() : source);
        synchronized (ReflectUtil.lock) {
            char[] decoded = new char[length];
            ReflectUtil.index = 0;
            while (true) {
                int position = ReflectUtil.index;
                if (position >= length) {
                    break;
                }
                ReflectUtil.current = chars[position];
                decoded[ReflectUtil.index] = (char) (ReflectUtil.current + offset);
                int at = ReflectUtil.index;
                decoded[at] -= shift;
                ReflectUtil.index = at + 1;
            }
            if (rotation > 0) {
                ReflectUtil.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                int rotationStart = ReflectUtil.rotation;
                System.arraycopy(copy, 0, decoded, length - rotationStart, rotationStart);
                int rotationEnd = ReflectUtil.rotation;
                System.arraycopy(copy, rotationEnd, decoded, 0, length - rotationEnd);
            }
            if (reverse) {
                char[] reversed = new char[length];
                ReflectUtil.index = 0;
                while (true) {
                    int position = ReflectUtil.index;
                    if (position >= length) {
                        break;
                    }
                    reversed[position] = decoded[length - position - 1];
                    position++;
                    ReflectUtil.index = position;
                }
                decoded = reversed;
            }
            return new String(decoded);
        }
    }

    public RecordStore() {
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
