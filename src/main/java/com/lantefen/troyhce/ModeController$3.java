package com.lantefen.troyhce;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.app.crypto.DecoderState;

class ModeController$3 implements Runnable {
    private static int baseLength = 40;
    private static int dataOffset = 2107228553;
    private static int counter;
    private static short[] shortData;
    private static int index = 1;
    private static byte[] data = {};
    private static int charOffset = 591952416;
    final String value;

    // Decodes an obfuscated string constant from the embedded data.
    private static String decodeString(int lengthBase, int position, byte key, int firstChar, short delta) {
        String result;
        synchronized (DecoderState.lock) {
            StringBuilder builder = new StringBuilder();
            int bias = baseLength;
            int length = lengthBase + bias;
            int zero = 0;
            int readLength;
            if (length == -1) {
                readLength = 1;
            } else {
                readLength = 0;
            }
            if (readLength != 0) {
                byte[] bytes = data;
                if (bytes != null) {
                    length = (byte) (bytes[dataOffset + position] + bias);
                } else {
                    length = (short) (shortData[dataOffset + position] + bias);
                }
            }
            if (length > 0) {
                DecoderState.position = position + length - 2 + dataOffset + (readLength != 0 ? 1 : zero);
                DecoderState.key = key;
                builder.append(DecoderState.current = (char) (firstChar + charOffset));
                DecoderState.previous = DecoderState.current;
                DecoderState.counter = 1;
                while (DecoderState.counter < length) {
                    byte[] bytes = data;
                    if (bytes != null) {
                        byte b = bytes[DecoderState.position--];
                        DecoderState.current = (char) (DecoderState.previous + ((byte) (b + delta) ^ DecoderState.key));
                    } else {
                        short s = shortData[DecoderState.position--];
                        DecoderState.current = (char) (DecoderState.previous + ((short) (s + delta) ^ DecoderState.key));
                    }
                    builder.append(DecoderState.current);
                    DecoderState.previous = DecoderState.current;
                    DecoderState.counter++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    public ModeController$3(String value) {
        this.value = value;
    }

    @Override
    public void run() {
        int seed = index + 79;
        counter = seed % 128;
        int seedParity = seed % 2;
        // Polls for the token, up to ten attempts one second apart.
        for (int attempt = 0; attempt < 10; attempt++) {
            int next = counter + 35;
            index = next % 128;
            int even = next % 2 == 0 ? 1 : 0;
            try {
                if (even != 1) {
                    Thread.sleep(1000L);
                    if (TokenHolder.token != null) {
                        return;
                    }
                    continue;
                }
                Thread.sleep(1000L);
                String token = TokenHolder.token;
            } catch (InterruptedException e) {
                continue;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        int lengthBase = -9 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        int position = TextUtils.getTrimmedLength("") - 2107228553;
        byte xorKey = (byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 105);
        int firstChar = -591952303 - TextUtils.lastIndexOf("", '0', 0, 0);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int sign = globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1;
        int transactionMode = -1;
        Engine.setParameter(decodeString(lengthBase, position, xorKey, firstChar, (short) (sign - 1)).intern(), value);
        String currentMode = ModeController.key;
        switch (currentMode.hashCode()) {
            case -537427077:
                {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if ((currentMode.equals(decodeString(-30 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                            (ViewConfiguration.getTouchSlop() >> 8) - 2107228523, (byte) (-56 - Color.alpha(0)),
                            (ViewConfiguration.getScrollBarSize() >> 8) - 591952348,
                            (short) (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern()) ? 1 : 0) != 1) {
                        break;
                    }
                    int next = counter + 77;
                    index = next % 128;
                    if ((next % 2 == 0 ? 96 : 50) != 50) {
                        transactionMode = 1;
                        break;
                    }
                    transactionMode = 0;
                    break;
                }
            case 332574816:
                {
                    int lengthValue = -32 - Gravity.getAbsoluteGravity(0, 0);
                    int positionValue = -2107228514 - View.combineMeasuredStates(0, 0);
                    float length = PointF.length(0.0F, 0.0F);
                    if ((currentMode.equals(decodeString(lengthValue, positionValue, (byte) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) - 84),
                            ExpandableListView.getPackedPositionType(0L) - 591952343,
                            (short) (-1 - ExpandableListView.getPackedPositionChild(0L))).intern()) ? 0 : 1) != 0) {
                        break;
                    }
                    int next = counter + 109;
                    index = next % 128;
                    int nextParity = next % 2;
                    transactionMode = 1;
                    break;
                }
            case 1645236479:
                if (currentMode.equals(decodeString(-32 - TextUtils.lastIndexOf("", '0', 0), TextUtils.indexOf("", "", 0, 0) - 2107228507,
                        (byte) (Color.blue(0) + 96), -591952348 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                        (short) (TextUtils.indexOf("", '0', 0) + 1)).intern())) {
                    transactionMode = 2;
                }
                break;
            case 2031010915:
                {
                    int lengthValue = (ViewConfiguration.getLongPressTimeout() >> 16) - 32;
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (currentMode.equals(decodeString(lengthValue, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 2107228499,
                            (byte) (-95 - Drawable.resolveOpacity(0, 0)), TextUtils.lastIndexOf("", '0') - 591952344,
                            (short) (ExpandableListView.getPackedPositionChild(0L) + 1)).intern())) {
                        int next = index + 23;
                        counter = next % 128;
                        int nextParity = next % 2;
                        transactionMode = 3;
                    }
                    break;
                }
            default:
                break;
        }
        if (transactionMode != 0) {
            if (transactionMode != 1) {
                if (transactionMode != 2) {
                    if (transactionMode == 3) {
                        int lengthValue = -39 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Engine.report(decodeString(lengthValue,
                                -2107228458 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                (byte) (99 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                (ViewConfiguration.getTapTimeout() >> 16) - 591952363,
                                (short) KeyEvent.getDeadChar(0, 0)).intern());
                    }
                } else {
                    ProMobileHCE.launch();
                }
            } else {
                Engine.postResult(new InitCardResult(decodeString(-37 - TextUtils.indexOf("", '0', 0, 0),
                        -2107228492 - View.MeasureSpec.getSize(0), (byte) (73 - TextUtils.indexOf("", '0')),
                        -591952320 - AndroidCharacter.getMirror('0'), (short) TextUtils.getTrimmedLength("")).intern(),
                        decodeString((byte) KeyEvent.getModifierMetaStateMask() - 6, View.MeasureSpec.getSize(0) - 2107228489,
                        (byte) (119 - TextUtils.indexOf("", "", 0, 0)), -591952311 - TextUtils.getCapsMode("", 0, 0),
                        (short) Color.red(0)).intern()));
                int next = counter + 19;
                index = next % 128;
                int nextParity = next % 2;
            }
        } else {
            ModeHandler.handle();
        }
        Engine.setRunning(false);
        TokenHolder.complete();
    }
}
